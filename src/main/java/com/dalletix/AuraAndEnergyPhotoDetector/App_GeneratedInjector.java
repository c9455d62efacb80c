package com.dalletix.AuraAndEnergyPhotoDetector;

/**
 * Injects members into the App application class.
 */
public interface App_GeneratedInjector {
  /**
   * SingletonC implements this, so fields of App are filled from application-wide bindings only.
   */
  void injectApp(App app);
}
