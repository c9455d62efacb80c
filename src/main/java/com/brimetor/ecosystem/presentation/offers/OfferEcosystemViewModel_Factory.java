/*
 * Assembles an OfferEcosystemViewModel from a StoreOperationRepository plus eight use cases
 * covering buy button text, default subscription choice, the subscription toggle, price text
 * placement and font, offer close type, the offer-close pop-up and the cancel action list. The
 * factory keeps one provider per dependency and resolves all nine only when get() runs, then
 * passes them through newInstance() to the view model constructor. Argument order is positional
 * and must match across the constructor, create(), get(), newInstance() and the view model
 * constructor. Because all nine parameter types differ, a mismatch in that order fails to compile
 * instead of silently miswiring a dependency.
 */
package com.brimetor.ecosystem.presentation.offers;

import com.brimetor.ecosystem.data.StoreOperationRepository;
import com.brimetor.ecosystem.domain.usecase.GetActionListByCancelUseCase;
import com.brimetor.ecosystem.domain.usecase.GetBuyBtnTextUseCase;
import com.brimetor.ecosystem.domain.usecase.GetDefaultSelectSubscriptionUseCase;
import com.brimetor.ecosystem.domain.usecase.GetOfferCloseTypeUseCase;
import com.brimetor.ecosystem.domain.usecase.GetPopUpByOfferCloseUseCase;
import com.brimetor.ecosystem.domain.usecase.GetPriceTextFontTypeUseCase;
import com.brimetor.ecosystem.domain.usecase.GetPriceTextPlaceUseCase;
import com.brimetor.ecosystem.domain.usecase.GetSubscriptionToggleBuyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfferEcosystemViewModel_Factory implements Factory<OfferEcosystemViewModel> {
  /**
   * The view model gets the repository directly in addition to the use cases, each of which also
   * takes a StoreOperationRepository in its own constructor.
   */
  private final Provider<StoreOperationRepository> ecosystemProvider;

  private final Provider<GetBuyBtnTextUseCase> getBuyBtnTextUseCaseProvider;

  private final Provider<GetDefaultSelectSubscriptionUseCase> getDefaultSelectSubscriptionUseCaseProvider;

  private final Provider<GetSubscriptionToggleBuyUseCase> getSubscriptionToggleBuyUseCaseProvider;

  private final Provider<GetPriceTextPlaceUseCase> getPriceTextPlaceUseCaseProvider;

  private final Provider<GetPriceTextFontTypeUseCase> getPriceTextFontTypeUseCaseProvider;

  private final Provider<GetOfferCloseTypeUseCase> getOfferCloseTypeUseCaseProvider;

  private final Provider<GetPopUpByOfferCloseUseCase> getPopUpByOfferCloseUseCaseProvider;

  private final Provider<GetActionListByCancelUseCase> getActionListByCancelUseCaseProvider;

  /**
   * Only stores the nine providers; no dependency is resolved until get() is called.
   */
  public OfferEcosystemViewModel_Factory(Provider<StoreOperationRepository> ecosystemProvider,
      Provider<GetBuyBtnTextUseCase> getBuyBtnTextUseCaseProvider,
      Provider<GetDefaultSelectSubscriptionUseCase> getDefaultSelectSubscriptionUseCaseProvider,
      Provider<GetSubscriptionToggleBuyUseCase> getSubscriptionToggleBuyUseCaseProvider,
      Provider<GetPriceTextPlaceUseCase> getPriceTextPlaceUseCaseProvider,
      Provider<GetPriceTextFontTypeUseCase> getPriceTextFontTypeUseCaseProvider,
      Provider<GetOfferCloseTypeUseCase> getOfferCloseTypeUseCaseProvider,
      Provider<GetPopUpByOfferCloseUseCase> getPopUpByOfferCloseUseCaseProvider,
      Provider<GetActionListByCancelUseCase> getActionListByCancelUseCaseProvider) {
    this.ecosystemProvider = ecosystemProvider;
    this.getBuyBtnTextUseCaseProvider = getBuyBtnTextUseCaseProvider;
    this.getDefaultSelectSubscriptionUseCaseProvider = getDefaultSelectSubscriptionUseCaseProvider;
    this.getSubscriptionToggleBuyUseCaseProvider = getSubscriptionToggleBuyUseCaseProvider;
    this.getPriceTextPlaceUseCaseProvider = getPriceTextPlaceUseCaseProvider;
    this.getPriceTextFontTypeUseCaseProvider = getPriceTextFontTypeUseCaseProvider;
    this.getOfferCloseTypeUseCaseProvider = getOfferCloseTypeUseCaseProvider;
    this.getPopUpByOfferCloseUseCaseProvider = getPopUpByOfferCloseUseCaseProvider;
    this.getActionListByCancelUseCaseProvider = getActionListByCancelUseCaseProvider;
  }

  @Override
  public OfferEcosystemViewModel get() {
    // Providers are resolved left to right in parameter order, so if one of them throws, the later
    // ones are never called and no view model is built. Each call produces a new view model;
    // whether the resolved use cases and repository are shared between view models depends on how
    // each provider is bound.
    return newInstance(ecosystemProvider.get(), getBuyBtnTextUseCaseProvider.get(), getDefaultSelectSubscriptionUseCaseProvider.get(), getSubscriptionToggleBuyUseCaseProvider.get(), getPriceTextPlaceUseCaseProvider.get(), getPriceTextFontTypeUseCaseProvider.get(), getOfferCloseTypeUseCaseProvider.get(), getPopUpByOfferCloseUseCaseProvider.get(), getActionListByCancelUseCaseProvider.get());
  }

  /**
   * Static wiring entry point that does nothing beyond calling the constructor with the same nine
   * providers in the same order.
   */
  public static OfferEcosystemViewModel_Factory create(
      Provider<StoreOperationRepository> ecosystemProvider,
      Provider<GetBuyBtnTextUseCase> getBuyBtnTextUseCaseProvider,
      Provider<GetDefaultSelectSubscriptionUseCase> getDefaultSelectSubscriptionUseCaseProvider,
      Provider<GetSubscriptionToggleBuyUseCase> getSubscriptionToggleBuyUseCaseProvider,
      Provider<GetPriceTextPlaceUseCase> getPriceTextPlaceUseCaseProvider,
      Provider<GetPriceTextFontTypeUseCase> getPriceTextFontTypeUseCaseProvider,
      Provider<GetOfferCloseTypeUseCase> getOfferCloseTypeUseCaseProvider,
      Provider<GetPopUpByOfferCloseUseCase> getPopUpByOfferCloseUseCaseProvider,
      Provider<GetActionListByCancelUseCase> getActionListByCancelUseCaseProvider) {
    return new OfferEcosystemViewModel_Factory(ecosystemProvider, getBuyBtnTextUseCaseProvider, getDefaultSelectSubscriptionUseCaseProvider, getSubscriptionToggleBuyUseCaseProvider, getPriceTextPlaceUseCaseProvider, getPriceTextFontTypeUseCaseProvider, getOfferCloseTypeUseCaseProvider, getPopUpByOfferCloseUseCaseProvider, getActionListByCancelUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved instances, bypassing every provider; get() routes
   * through here so construction lives in one place.
   */
  public static OfferEcosystemViewModel newInstance(StoreOperationRepository ecosystem,
      GetBuyBtnTextUseCase getBuyBtnTextUseCase,
      GetDefaultSelectSubscriptionUseCase getDefaultSelectSubscriptionUseCase,
      GetSubscriptionToggleBuyUseCase getSubscriptionToggleBuyUseCase,
      GetPriceTextPlaceUseCase getPriceTextPlaceUseCase,
      GetPriceTextFontTypeUseCase getPriceTextFontTypeUseCase,
      GetOfferCloseTypeUseCase getOfferCloseTypeUseCase,
      GetPopUpByOfferCloseUseCase getPopUpByOfferCloseUseCase,
      GetActionListByCancelUseCase getActionListByCancelUseCase) {
    return new OfferEcosystemViewModel(ecosystem, getBuyBtnTextUseCase, getDefaultSelectSubscriptionUseCase, getSubscriptionToggleBuyUseCase, getPriceTextPlaceUseCase, getPriceTextFontTypeUseCase, getOfferCloseTypeUseCase, getPopUpByOfferCloseUseCase, getActionListByCancelUseCase);
  }
}
