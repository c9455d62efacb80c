package com.ixtenia.bridgestore.domain.products

/**
 * A purchase as the store reported it; purchaseState is Billing's state as text ("1" purchased,
 * "2" pending).
 */
data class BridgeStoreProductPurchase(
    val products: List<String>,
    val purchaseState: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val quantity: Int,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean
)
