/*
 * Supplies GetPopUpByOfferCloseUseCase instances, each wired to the StoreOperationRepository
 * returned by the stored provider at the moment of the request.
 */
package com.brimetor.ecosystem.domain.usecase;

import com.brimetor.ecosystem.data.StoreOperationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPopUpByOfferCloseUseCase_Factory implements Factory<GetPopUpByOfferCloseUseCase> {
  private final Provider<StoreOperationRepository> ecosystemProvider;

  public GetPopUpByOfferCloseUseCase_Factory(
      Provider<StoreOperationRepository> ecosystemProvider) {
    this.ecosystemProvider = ecosystemProvider;
  }

  @Override
  public GetPopUpByOfferCloseUseCase get() {
    // Provider lookup and construction happen together here, so any failure while resolving the
    // repository surfaces from this call.
    return newInstance(ecosystemProvider.get());
  }

  public static GetPopUpByOfferCloseUseCase_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider) {
    // Only stores the provider; nothing is resolved until get() is called.
    return new GetPopUpByOfferCloseUseCase_Factory(ecosystemProvider);
  }

  public static GetPopUpByOfferCloseUseCase newInstance(
      StoreOperationRepository ecosystem) {
    return new GetPopUpByOfferCloseUseCase(ecosystem);
  }
}
