/*
 * Builds DetailVibrationExerciseViewModel instances for Dagger. Each get call obtains a
 * DataManager from the provider passed to the constructor or to create, then builds the view model
 * through newInstance.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise;

import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailVibrationExerciseViewModel_Factory implements Factory<DetailVibrationExerciseViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  public DetailVibrationExerciseViewModel_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DetailVibrationExerciseViewModel get() {
    // Because the provider is queried on each call, the DataManager binding decides whether
    // successive view models receive the same DataManager.
    return newInstance(dataManagerProvider.get());
  }

  public static DetailVibrationExerciseViewModel_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new DetailVibrationExerciseViewModel_Factory(dataManagerProvider);
  }

  public static DetailVibrationExerciseViewModel newInstance(DataManager dataManager) {
    return new DetailVibrationExerciseViewModel(dataManager);
  }
}
