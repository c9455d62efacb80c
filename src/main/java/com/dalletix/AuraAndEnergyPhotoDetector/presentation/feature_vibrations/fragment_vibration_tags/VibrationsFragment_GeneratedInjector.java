/*
 * Declares the method through which Hilt injects dependencies into a VibrationsFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags;

public interface VibrationsFragment_GeneratedInjector {
  void injectVibrationsFragment(VibrationsFragment vibrationsFragment);
}
