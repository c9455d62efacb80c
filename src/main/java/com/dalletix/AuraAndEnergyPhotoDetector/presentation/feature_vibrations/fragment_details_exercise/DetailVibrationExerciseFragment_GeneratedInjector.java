/*
 * Declares the method through which Hilt injects dependencies into a
 * DetailVibrationExerciseFragment instance.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise;

public interface DetailVibrationExerciseFragment_GeneratedInjector {
  void injectDetailVibrationExerciseFragment(
      DetailVibrationExerciseFragment detailVibrationExerciseFragment);
}
