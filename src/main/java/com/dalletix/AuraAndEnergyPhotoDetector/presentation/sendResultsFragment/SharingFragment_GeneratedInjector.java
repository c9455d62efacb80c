/*
 * Declares a single void method taking the SharingFragment to be injected.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment;

public interface SharingFragment_GeneratedInjector {
  void injectSharingFragment(SharingFragment sharingFragment);
}
