package com.dalletix.AuraAndEnergyPhotoDetector;

/**
 * Injects members into MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so MainActivity receives activity-level bindings plus everything
   * inherited from the retained and singleton components.
   */
  void injectMainActivity(MainActivity mainActivity);
}
