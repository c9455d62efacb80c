/*
 * Builds RateUsViewModel objects for Dagger from a stored Provider of SharedPrefsRepository: get
 * fetches a repository from it and passes that to newInstance, which calls the constructor. create
 * and the public constructor yield equivalent factories, and newInstance serves callers already
 * holding a repository.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus;

import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateUsViewModel_Factory implements Factory<RateUsViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public RateUsViewModel_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public RateUsViewModel get() {
    // The provider is asked again on every call.
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static RateUsViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new RateUsViewModel_Factory(sharedPrefsRepositoryProvider);
  }

  public static RateUsViewModel newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new RateUsViewModel(sharedPrefsRepository);
  }
}
