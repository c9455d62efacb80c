package com.ixtenia.bridgestore.storage.entities

/**
 * Records whether the product with this id has been bought.
 */
internal data class BridgeStorePurchaseDataEntity(
    val id: String,
    val isBought: Boolean
)
