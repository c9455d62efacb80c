/*
 * Converts Play Billing library objects into the store's own product and purchase types, and back
 * into billing flow parameters. Subscription details are walked from offers to plans to pricing
 * phases, each level mapped by a private list extension, while one-time products carry no plan
 * data. asProductDetailsParams relies on the plans built here and takes the first plan's offer
 * token.
 */
package com.ixtenia.bridgestore.utils.extensions

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType

internal fun BridgeStoreProductRequestType.toBridgeStoreProductType(productDetails: ProductDetails): BridgeStoreProductType {
    return when (this) {
        BridgeStoreProductRequestType.InApp -> BridgeStoreProductType.OTP
        // Free trial means the first offer's first pricing phase costs 0 micros: 0 gives true,
        // 990000 gives false, and missing offer details give null, which is not 0L, so false.
        BridgeStoreProductRequestType.Sub -> BridgeStoreProductType.Sub(
            plans = productDetails.subscriptionOfferDetails?.toPlans(productDetails).orEmpty(),
            hasFreeTrial = productDetails
                .subscriptionOfferDetails
                ?.first()
                ?.pricingPhases
                ?.pricingPhaseList
                ?.first()
                ?.priceAmountMicros == 0L
        )
    }
}

private fun List<ProductDetails.SubscriptionOfferDetails>.toPlans(
    productDetails: ProductDetails
): List<BridgeStoreProductType.Sub.Plan> {
    // One plan per offer, in the order the billing library lists them.
    return map { subscriptionOfferDetails ->
        BridgeStoreProductType.Sub.Plan(
            basePlanId = subscriptionOfferDetails.basePlanId,
            offerId = subscriptionOfferDetails.offerId,
            offerTags = subscriptionOfferDetails.offerTags,
            offerToken = subscriptionOfferDetails.offerToken,
            pricingPhases = subscriptionOfferDetails.pricingPhases.pricingPhaseList.toStorePricingPhases(
                productDetails
            )
        )
    }
}

private fun List<ProductDetails.PricingPhase>.toStorePricingPhases(
    productDetails: ProductDetails
): List<BridgeStoreProductType.Sub.PricingPhase> {
    return map { pricingPhase ->
        BridgeStoreProductType.Sub.PricingPhase(
            price = pricingPhase.formattedPrice,
            priceCurrency = 0.0,
            formattedPeriod = pricingPhase.billingPeriod
        )
    }
}

internal fun BridgeStoreProduct.asProductDetailsParams(): BillingFlowParams.ProductDetailsParams {
    // Only subscriptions get params, using the offer token of the first plan; other types reach
    // the throw below.
    if (type is BridgeStoreProductType.Sub) {
        return BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .setOfferToken(type.plans.first().offerToken)
            .build()
    }
    throw NotImplementedError()
}

/**
 * purchaseState becomes the decimal text of the library's integer state code; the other fields
 * pass through unchanged.
 */
internal fun Purchase.asBridgeStoreProductPurchase(): BridgeStoreProductPurchase =
    BridgeStoreProductPurchase(
        products = this.products,
        purchaseState = this.purchaseState.toString(),
        purchaseTime = this.purchaseTime,
        purchaseToken = this.purchaseToken,
        quantity = this.quantity,
        isAcknowledged = this.isAcknowledged,
        isAutoRenewing = this.isAutoRenewing
    )
