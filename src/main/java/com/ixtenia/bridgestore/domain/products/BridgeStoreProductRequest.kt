package com.ixtenia.bridgestore.domain.products

import com.google.gson.annotations.SerializedName

/**
 * A product the config asks the store for, e.g. {"id": "1monthsub", "type": "sub"}.
 */
data class BridgeStoreProductRequest(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: BridgeStoreProductRequestType
)
