/*
 * Builds VibrationViewModel instances for Dagger: get takes a DataManager from the stored provider
 * and passes it through newInstance to the view model constructor.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags;

import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VibrationViewModel_Factory implements Factory<VibrationViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  public VibrationViewModel_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VibrationViewModel get() {
    // Asking the provider on every call lets the DataManager binding control whether view models
    // share one instance.
    return newInstance(dataManagerProvider.get());
  }

  public static VibrationViewModel_Factory create(Provider<DataManager> dataManagerProvider) {
    return new VibrationViewModel_Factory(dataManagerProvider);
  }

  public static VibrationViewModel newInstance(DataManager dataManager) {
    return new VibrationViewModel(dataManager);
  }
}
