/*
 * Builds GetPopUpByPurchaseCancelUseCase instances, each receiving the StoreOperationRepository
 * resolved from the held provider. create() and the constructor only store the provider, and the
 * repository is requested only when get() runs, so no work happens when the factory is wired.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopUpByPurchaseCancelUseCase_Factory implements Factory<GetPopUpByPurchaseCancelUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetPopUpByPurchaseCancelUseCase_Factory(
      Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetPopUpByPurchaseCancelUseCase get() {
    return newInstance(ecosystemProvider.get());
  }

  public static GetPopUpByPurchaseCancelUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetPopUpByPurchaseCancelUseCase_Factory(ecosystemProvider);
  }

  public static GetPopUpByPurchaseCancelUseCase newInstance(
      StoreOperationRepository ecosystem) {
    // Static path for when a repository is already at hand; it bypasses the provider entirely.
    return new GetPopUpByPurchaseCancelUseCase(ecosystem);
  }
}
