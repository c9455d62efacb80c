/*
 * Builds GetSubscriptionToggleBuyUseCase instances whose single dependency, a
 * StoreOperationRepository, is taken from a provider at request time. The static create() and
 * newInstance() give two entry points: one wraps a provider for later use, the other constructs
 * immediately from a concrete repository.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionToggleBuyUseCase_Factory implements Factory<GetSubscriptionToggleBuyUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetSubscriptionToggleBuyUseCase_Factory(
      Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetSubscriptionToggleBuyUseCase get() {
    // Each call yields a separate use case object.
    return newInstance(ecosystemProvider.get());
  }

  public static GetSubscriptionToggleBuyUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    return new GetSubscriptionToggleBuyUseCase_Factory(ecosystemProvider);
  }

  public static GetSubscriptionToggleBuyUseCase newInstance(
      StoreOperationRepository ecosystem) {
    return new GetSubscriptionToggleBuyUseCase(ecosystem);
  }
}
