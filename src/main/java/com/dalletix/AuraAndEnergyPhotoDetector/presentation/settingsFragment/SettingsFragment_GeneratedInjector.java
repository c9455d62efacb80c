/*
 * Declares a single void method taking the SettingsFragment to be injected.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.settingsFragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
