/*
 * Wraps KeyModule's class-name string in a Dagger Factory. create returns one shared instance held
 * in a nested class, and get and provide both return the checked string.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailVibrationExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailVibrationExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; KeyModule.provide returns a
    // constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(DetailVibrationExerciseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailVibrationExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailVibrationExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
