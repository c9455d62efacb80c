/*
 * Lets a Hilt component inject dependencies into an AffirmationFragment through one method.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment;

public interface AffirmationFragment_GeneratedInjector {
  void injectAffirmationFragment(AffirmationFragment affirmationFragment);
}
