/*
 * Supplies the AssistantViewModel key string to Hilt's ViewModel key set; checkNotNullFromProvides
 * turns a null from KeyModule.provide into a NullPointerException.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssistantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssistantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssistantViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised on the first create() call; the factory has no state, so that one instance serves
   * every caller.
   */
  private static final class InstanceHolder {
    private static final AssistantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
