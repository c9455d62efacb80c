/*
 * Builds GetActionListByCancelUseCase instances whose only dependency is a
 * StoreOperationRepository. The repository is fetched from the held provider at each get() call,
 * so whether instances share one repository depends on how that provider is bound.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActionListByCancelUseCase_Factory implements Factory<GetActionListByCancelUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetActionListByCancelUseCase_Factory(
      Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetActionListByCancelUseCase get() {
    // Nothing is cached here: every call constructs a new use case.
    return newInstance(ecosystemProvider.get());
  }

  public static GetActionListByCancelUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetActionListByCancelUseCase_Factory(ecosystemProvider);
  }

  public static GetActionListByCancelUseCase newInstance(
      StoreOperationRepository ecosystem) {
    return new GetActionListByCancelUseCase(ecosystem);
  }
}
