// Stand-in for Google Play Billing's ProductDetails (a billing service): a product as the billing
// stand-in returns it from its catalog, with its subscription offers and their pricing phases.
package com.android.billingclient.api

class ProductDetails(
    val productId: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {

    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerTags: List<String>,
        val offerToken: String,
        val pricingPhases: PricingPhases
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val priceAmountMicros: Long,
        val formattedPrice: String,
        val billingPeriod: String
    )
}
