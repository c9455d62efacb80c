package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * Price text style ("bold" | "normal") and place ("overbutton" | "underbutton" | "bottom" |
 * "left"); an unknown string gives null.
 */
data class PriceTextDto(
    @SerializedName("style") private val style: ValueByLocalizationsDto<String>,
    @SerializedName("place") private val place: ValueByLocalizationsDto<String>
) {
    fun getTextStyle(local: String): TextStyle? =
        TextStyle.values().firstOrNull { it.style == style.value(local) }

    fun getPriceTextPlace(local: String): PriceTextPlace? =
        PriceTextPlace.values().firstOrNull { it.place == place.value(local) }
}
