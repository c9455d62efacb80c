package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * One offer item of the config ("internal_start_offer" or "internal_offer"); any part left out
 * is null and its use case falls back to its default.
 */
data class OfferConfigDto(
    @SerializedName("options") val options: Options?
) {
    data class Options(
        @SerializedName("buy_button") val buyButton: BuyButtonDto?,
        @SerializedName("priority_type_sub") val priorityTypeSub: PriorityTypeSubDto?,
        @SerializedName("pop_up") val popUp: PopUpDto?,
        @SerializedName("price_text") val priceText: PriceTextDto?
    )
}
