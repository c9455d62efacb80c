/*
 * Creates SharedPrefsRepository objects for injection. get reads a Context from appContextProvider
 * and passes it to provideSharedPrefsRepository, which calls
 * SharedPrefsRepositoryHiltDiModule.INSTANCE and checks the result.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di;

import android.content.Context;

import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsRepositoryHiltDiModule_ProvideSharedPrefsRepositoryFactory implements Factory<SharedPrefsRepository> {
  private final Provider<Context> appContextProvider;

  public SharedPrefsRepositoryHiltDiModule_ProvideSharedPrefsRepositoryFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPrefsRepository get() {
    // The provider is consulted on each get, not at construction, so create and the constructor
    // only store it.
    return provideSharedPrefsRepository(appContextProvider.get());
  }

  public static SharedPrefsRepositoryHiltDiModule_ProvideSharedPrefsRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new SharedPrefsRepositoryHiltDiModule_ProvideSharedPrefsRepositoryFactory(appContextProvider);
  }

  public static SharedPrefsRepository provideSharedPrefsRepository(Context appContext) {
    // Callers who use this static method directly bypass the provider but still get the same null
    // check, which throws NullPointerException on a null repository.
    return Preconditions.checkNotNullFromProvides(SharedPrefsRepositoryHiltDiModule.INSTANCE.provideSharedPrefsRepository(appContext));
  }
}
