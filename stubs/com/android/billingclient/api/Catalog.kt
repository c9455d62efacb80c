// Stand-in for the Play Console product catalog behind Google Play Billing (a billing service): the
// products the billing stand-in knows, each a subscription with one base plan, priced in USD.
package com.android.billingclient.api

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

internal object Catalog {

    class Item(
        val productId: String,
        val productType: String,
        val priceAmountMicros: Long,
        val currencyCode: String,
        val billingPeriod: String
    ) {
        fun toProductDetails(): ProductDetails {
            // Prices here are always formatted in the US locale, whereas Play formats them for the
            // user's locale.
            val format = NumberFormat.getCurrencyInstance(Locale.US).apply {
                currency = Currency.getInstance(currencyCode)
            }
            val phase = ProductDetails.PricingPhase(
                priceAmountMicros = priceAmountMicros,
                formattedPrice = format.format(priceAmountMicros / 1_000_000.0),
                billingPeriod = billingPeriod
            )
            val basePlan = ProductDetails.SubscriptionOfferDetails(
                basePlanId = "$productId-base",
                offerId = null,
                offerTags = emptyList(),
                offerToken = "$productId-base-token",
                pricingPhases = ProductDetails.PricingPhases(listOf(phase))
            )
            return ProductDetails(productId, listOf(basePlan))
        }
    }

    private val items = listOf(
        Item("1monthsub", BillingClient.ProductType.SUBS, 4_990_000, "USD", "P1M"),
        Item("3monthssub", BillingClient.ProductType.SUBS, 9_990_000, "USD", "P3M"),
        Item("12monthssub", BillingClient.ProductType.SUBS, 29_990_000, "USD", "P1Y"),
        Item("gogasan", BillingClient.ProductType.SUBS, 1_990_000, "USD", "P1W")
    )

    fun find(productId: String): Item? = items.firstOrNull { it.productId == productId }
}
