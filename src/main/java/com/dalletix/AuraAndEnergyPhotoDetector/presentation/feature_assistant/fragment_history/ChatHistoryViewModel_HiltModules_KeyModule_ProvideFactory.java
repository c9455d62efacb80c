/*
 * Exposes KeyModule's class-name string as a Dagger Factory, handing out one shared, stateless
 * instance kept in a nested holder class.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; here that method returns
    // a constant literal.
    return Preconditions.checkNotNullFromProvides(ChatHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
