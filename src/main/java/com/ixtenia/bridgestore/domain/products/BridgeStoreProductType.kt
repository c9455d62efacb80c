/*
 * Sealed, so a when over a product's type needs only the OTP and Sub branches. Sub adds plans, a
 * free-trial flag and an isBought flag that is false unless set, and each Plan holds its pricing
 * phases.
 */
package com.ixtenia.bridgestore.domain.products

/**
 * A one-time product, or a subscription with its plans.
 */
sealed interface BridgeStoreProductType {

    object OTP : BridgeStoreProductType

    data class Sub(
        val plans: List<Plan>,
        val hasFreeTrial: Boolean,
        val isBought: Boolean = false
    ) : BridgeStoreProductType {

        data class Plan(
            val basePlanId: String,
            val offerId: String?,
            val offerTags: List<String>,
            val offerToken: String,
            val pricingPhases: List<PricingPhase>
        )

        data class PricingPhase(
            val price: String,
            val priceCurrency: Double,
            val formattedPeriod: String
        )
    }
}
