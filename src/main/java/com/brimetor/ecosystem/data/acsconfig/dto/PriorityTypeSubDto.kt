/*
 * Wraps two per-locale settings read from the JSON keys active_type and subscriptions_toggle_buy,
 * each resolved for a locale string by ValueByLocalizationsDto.value.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class PriorityTypeSubDto(
    @SerializedName("active_type")
    private val numberOfActiveProductByDefault: ValueByLocalizationsDto<Int>,
    @SerializedName("subscriptions_toggle_buy")
    private val invokePurchaseWhenClickOnProduct: ValueByLocalizationsDto<Boolean>
) {

    /**
     * Falls back to 1 when the resolved value is null.
     */
    fun getNumberOfActiveProductByDefault(local: String): Int = numberOfActiveProductByDefault.value(local) ?: 1

    /**
     * Falls back to true when the resolved value is null.
     */
    fun isInvokePurchaseWhenClickOnProduct(local: String): Boolean = invokePurchaseWhenClickOnProduct.value(local) ?: true
}
