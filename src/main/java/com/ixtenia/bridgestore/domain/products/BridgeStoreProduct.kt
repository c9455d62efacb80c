package com.ixtenia.bridgestore.domain.products

import com.android.billingclient.api.ProductDetails

/**
 * A product as the store returned it, with the config request it answers.
 */
data class BridgeStoreProduct(
    val productDetails: ProductDetails,
    val request: BridgeStoreProductRequest,
    val type: BridgeStoreProductType
)
