package com.brimetor.ecosystem.presentation.offers;

/**
 * Injects members into OfferActivity.
 */
public interface OfferActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so OfferActivity receives activity-level bindings plus everything
   * inherited from the retained and singleton components.
   */
  void injectOfferActivity(OfferActivity offerActivity);
}
