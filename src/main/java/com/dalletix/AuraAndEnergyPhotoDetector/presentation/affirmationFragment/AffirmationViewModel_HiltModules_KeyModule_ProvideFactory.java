/*
 * Supplies the AffirmationViewModel key string as a Dagger Factory. It delegates to
 * KeyModule.provide and rejects a null result through checkNotNullFromProvides.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AffirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AffirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AffirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the single shared instance is created lazily on the first create() call,
     * and the factory has no fields.
     */
    private static final AffirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AffirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
