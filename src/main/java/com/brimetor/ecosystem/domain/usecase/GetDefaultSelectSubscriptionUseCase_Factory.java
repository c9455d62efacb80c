/*
 * Produces GetDefaultSelectSubscriptionUseCase instances from a single StoreOperationRepository
 * dependency. get() resolves the repository provider and then delegates to newInstance(), so both
 * paths build the use case the same way.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDefaultSelectSubscriptionUseCase_Factory implements Factory<GetDefaultSelectSubscriptionUseCase> {
  /**
   * Held instead of a repository so the repository is looked up only when a use case is requested,
   * not when this factory is constructed.
   */
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetDefaultSelectSubscriptionUseCase_Factory(
      Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetDefaultSelectSubscriptionUseCase get() {
    return newInstance(ecosystemProvider.get());
  }

  public static GetDefaultSelectSubscriptionUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetDefaultSelectSubscriptionUseCase_Factory(ecosystemProvider);
  }

  public static GetDefaultSelectSubscriptionUseCase newInstance(
      StoreOperationRepository ecosystem) {
    return new GetDefaultSelectSubscriptionUseCase(ecosystem);
  }
}
