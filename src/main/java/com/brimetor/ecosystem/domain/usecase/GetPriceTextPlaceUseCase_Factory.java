/*
 * Provides GetPriceTextPlaceUseCase instances, handing each the StoreOperationRepository obtained
 * from the stored provider when get() is invoked.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPriceTextPlaceUseCase_Factory implements Factory<GetPriceTextPlaceUseCase> {
  /**
   * Kept as a provider so the repository is resolved per request rather than captured when the
   * factory is built.
   */
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetPriceTextPlaceUseCase_Factory(Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetPriceTextPlaceUseCase get() {
    return newInstance(ecosystemProvider.get());
  }

  public static GetPriceTextPlaceUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetPriceTextPlaceUseCase_Factory(ecosystemProvider);
  }

  /**
   * Constructs the use case directly from a supplied repository.
   */
  public static GetPriceTextPlaceUseCase newInstance(StoreOperationRepository ecosystem) {
    return new GetPriceTextPlaceUseCase(ecosystem);
  }
}
