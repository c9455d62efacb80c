/*
 * Creates GetBuyBtnTextUseCase objects, passing each one the StoreOperationRepository obtained
 * from the stored provider. create() wraps a provider for later use, while newInstance() builds
 * the use case directly from a repository the caller already holds.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBuyBtnTextUseCase_Factory implements Factory<GetBuyBtnTextUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetBuyBtnTextUseCase_Factory(Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetBuyBtnTextUseCase get() {
    // Each call resolves the provider again and returns a fresh use case.
    return newInstance(ecosystemProvider.get());
  }

  public static GetBuyBtnTextUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetBuyBtnTextUseCase_Factory(ecosystemProvider);
  }

  public static GetBuyBtnTextUseCase newInstance(StoreOperationRepository ecosystem) {
    return new GetBuyBtnTextUseCase(ecosystem);
  }
}
