/*
 * Declares a single void method taking the SplashFragment to be injected.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
