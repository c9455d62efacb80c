package com.ixtenia.bridgestore.domain.products

/**
 * Product kind in the config: "inapp" or "sub".
 */
enum class BridgeStoreProductRequestType {
    InApp, Sub
}
