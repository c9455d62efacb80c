/*
 * Declares a single void method taking the ResultsFragment to be injected.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment;

public interface ResultsFragment_GeneratedInjector {
  void injectResultsFragment(ResultsFragment resultsFragment);
}
