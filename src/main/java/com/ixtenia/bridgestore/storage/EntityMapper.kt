/*
 * Converts between domain products and stored rows. It serializes product details, the request and
 * subscription data to JSON with the shared Gson instance, and keeps the product type as a "sub"
 * or "inapp" tag that the two functions must agree on.
 */
package com.ixtenia.bridgestore.storage

import com.android.billingclient.api.ProductDetails
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity
import com.ixtenia.bridgestore.utils.GsonProvider

fun BridgeStoreProductEntity.toBridgeStoreProduct(): BridgeStoreProduct {
    val gson = GsonProvider.instance

    // A "sub" row rebuilds the whole Sub value, including its fields, from subData. Any unknown
    // tag throws, which fails the entire list read in the repository.
    val type = when (type) {
        "sub" -> gson.fromJson(subData, BridgeStoreProductType.Sub::class.java)
        "inapp" -> BridgeStoreProductType.OTP
        else -> throw IllegalArgumentException("ошибка в получении продуктов на этапе кэширования")
    }

    return BridgeStoreProduct(
        productDetails = gson.fromJson(productDetails, ProductDetails::class.java),
        request = gson.fromJson(request, BridgeStoreProductRequest::class.java),
        type = type,
    )
}

fun BridgeStoreProduct.toBridgeStoreProductEntity(): BridgeStoreProductEntity {
    val gson = GsonProvider.instance

    val (type, subData) = when (type) {
        is BridgeStoreProductType.Sub -> {
            "sub" to gson.toJson(type)
        }

        // There is no else branch, so this when must cover every product type. A new type needs a
        // branch here and a matching tag in toBridgeStoreProduct.
        BridgeStoreProductType.OTP -> {
            "inapp" to ""
        }
    }

    return BridgeStoreProductEntity(
        id = request.id,
        productDetails = gson.toJson(productDetails),
        request = gson.toJson(request),
        type = type,
        subData = subData,
        upgradeId = "",
    )
}
