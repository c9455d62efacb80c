/*
 * Declares the one method a Hilt component uses to inject an AuraScanFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment;

public interface AuraScanFragment_GeneratedInjector {
  void injectAuraScanFragment(AuraScanFragment auraScanFragment);
}
