/*
 * Declares the one method a Hilt component uses to inject a ColorsCompatibilityFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility;

public interface ColorsCompatibilityFragment_GeneratedInjector {
  void injectColorsCompatibilityFragment(ColorsCompatibilityFragment colorsCompatibilityFragment);
}
