/*
 * Creates StoreOperationViewModel instances. The factory keeps a provider for the
 * StoreOperationRepository, and get() fetches one from it. It hands that repository to
 * newInstance, which calls the view model's constructor.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreOperationViewModel_Factory implements Factory<StoreOperationViewModel> {
  private final Provider<StoreOperationRepository> storeOperationProvider;

  public StoreOperationViewModel_Factory(
      Provider<StoreOperationRepository> storeOperationProvider) {
    this.storeOperationProvider = storeOperationProvider;
  }

  @Override
  public StoreOperationViewModel get() {
    // The provider is asked again on every get(), so whether view models share one repository
    // depends on that binding.
    return newInstance(storeOperationProvider.get());
  }

  public static StoreOperationViewModel_Factory create(
      Provider<StoreOperationRepository> storeOperationProvider) {
    return new StoreOperationViewModel_Factory(storeOperationProvider);
  }

  public static StoreOperationViewModel newInstance(
      StoreOperationRepository storeOperation) {
    return new StoreOperationViewModel(storeOperation);
  }
}
