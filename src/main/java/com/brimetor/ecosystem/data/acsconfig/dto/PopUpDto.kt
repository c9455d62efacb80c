/*
 * Gson model with two per-localization boolean flags, one for offer close and one for purchase
 * cancel.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class PopUpDto(
    @SerializedName("offer_close") private val offerClose: ValueByLocalizationsDto<Boolean>,
    @SerializedName("purchase_cancel") private val purchaseCancel: ValueByLocalizationsDto<Boolean>
) {
    fun isShowWhenOfferClose(local: String): Boolean {
        // A null result for the given locale string counts as false, as in the purchase-cancel
        // check below.
        return offerClose.value(local) ?: false
    }

    fun isShowWhenPurchaseCancel(local: String): Boolean {
        return purchaseCancel.value(local) ?: false
    }
}
