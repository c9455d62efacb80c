/*
 * Builds GetOfferCloseTypeUseCase from a StoreOperationRepository taken from its provider at
 * request time. The factory holds no other state, and every get() call yields a new use case
 * rather than a cached one.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOfferCloseTypeUseCase_Factory implements Factory<GetOfferCloseTypeUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetOfferCloseTypeUseCase_Factory(Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetOfferCloseTypeUseCase get() {
    return newInstance(ecosystemProvider.get());
  }

  public static GetOfferCloseTypeUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetOfferCloseTypeUseCase_Factory(ecosystemProvider);
  }

  /**
   * Direct construction path that skips the provider and uses the repository it is given.
   */
  public static GetOfferCloseTypeUseCase newInstance(StoreOperationRepository ecosystem) {
    return new GetOfferCloseTypeUseCase(ecosystem);
  }
}
