/*
 * Declares the one method a Hilt component uses to fill the dependencies of a
 * DetailInformationResultFragment.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.detailResultInformationfragment;

public interface DetailInformationResultFragment_GeneratedInjector {
  void injectDetailInformationResultFragment(
      DetailInformationResultFragment detailInformationResultFragment);
}
