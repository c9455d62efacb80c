/*
 * Builds StatisticViewModel instances for Dagger: get pulls a DataManager from the stored provider
 * and hands it to the static newInstance wrapper, which calls the constructor.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment;

import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticViewModel_Factory implements Factory<StatisticViewModel> {
  private final Provider<DataManager> dataManagerProvider;

  public StatisticViewModel_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StatisticViewModel get() {
    // A fresh provider lookup happens per view model, so the DataManager binding determines
    // whether instances share one DataManager.
    return newInstance(dataManagerProvider.get());
  }

  public static StatisticViewModel_Factory create(Provider<DataManager> dataManagerProvider) {
    return new StatisticViewModel_Factory(dataManagerProvider);
  }

  public static StatisticViewModel newInstance(DataManager dataManager) {
    return new StatisticViewModel(dataManager);
  }
}
