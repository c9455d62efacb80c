/*
 * Creates GetPriceTextFontTypeUseCase objects backed by a StoreOperationRepository that the
 * factory fetches from its provider on each get(). newInstance() holds the construction, and get()
 * only adds the provider lookup in front of it.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPriceTextFontTypeUseCase_Factory implements Factory<GetPriceTextFontTypeUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetPriceTextFontTypeUseCase_Factory(
      Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetPriceTextFontTypeUseCase get() {
    // Returns a new use case per call; any sharing of the repository comes from how the provider
    // is bound.
    return newInstance(ecosystemProvider.get());
  }

  public static GetPriceTextFontTypeUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetPriceTextFontTypeUseCase_Factory(ecosystemProvider);
  }

  public static GetPriceTextFontTypeUseCase newInstance(
      StoreOperationRepository ecosystem) {
    return new GetPriceTextFontTypeUseCase(ecosystem);
  }
}
