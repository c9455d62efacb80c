package com.ixtenia.bridgestore.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached product: details and request as JSON, type "sub" or "inapp", and the subscription
 * data as JSON ("" for one-time products).
 */
@Entity(tableName = "products")
data class BridgeStoreProductEntity(
    @PrimaryKey val id: String,
    val productDetails: String,
    val request: String,
    val type: String,
    val subData: String,
    val upgradeId: String
)
