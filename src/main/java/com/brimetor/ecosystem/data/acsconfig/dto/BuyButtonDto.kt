/*
 * Gson model of an object whose keys "1" to "4" each hold a ProductOptions.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class BuyButtonDto(
    @SerializedName("1") val product1: ProductOptions,
    @SerializedName("2") val product2: ProductOptions,
    @SerializedName("3") val product3: ProductOptions,
    @SerializedName("4") val product4: ProductOptions
)
