/*
 * Declares a single void method taking the FullDetailFragment to be injected.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment;

public interface FullDetailFragment_GeneratedInjector {
  void injectFullDetailFragment(FullDetailFragment fullDetailFragment);
}
