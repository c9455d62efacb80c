/*
 * Supplies a StoreOperationRepository by asking the module singleton
 * StoreOperationHiltDiModule.INSTANCE to build one from an application Context. The Context is
 * pulled from its provider only when get() runs, and a null result from the module is rejected
 * rather than handed on to consumers.
 */
package com.brimetor.ecosystem.di;

import android.content.Context;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreOperationHiltDiModule_ProvideStoreOperationRepositoryFactory implements Factory<StoreOperationRepository> {
  private final Provider<Context> appContextProvider;

  public StoreOperationHiltDiModule_ProvideStoreOperationRepositoryFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StoreOperationRepository get() {
    return provideStoreOperationRepository(appContextProvider.get());
  }

  public static StoreOperationHiltDiModule_ProvideStoreOperationRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new StoreOperationHiltDiModule_ProvideStoreOperationRepositoryFactory(appContextProvider);
  }

  public static StoreOperationRepository provideStoreOperationRepository(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this method never receive a null repository.
    return Preconditions.checkNotNullFromProvides(StoreOperationHiltDiModule.INSTANCE.provideStoreOperationRepository(appContext));
  }
}
