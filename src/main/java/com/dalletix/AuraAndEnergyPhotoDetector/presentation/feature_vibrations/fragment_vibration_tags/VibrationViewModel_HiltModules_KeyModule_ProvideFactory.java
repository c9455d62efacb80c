/*
 * Exposes KeyModule's class-name string as a Dagger Factory, returning one shared instance from a
 * lazily initialized nested holder class.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VibrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VibrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VibrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder class is first initialized, on the first create call, which happens
     * once per class loader.
     */
    private static final VibrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VibrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
