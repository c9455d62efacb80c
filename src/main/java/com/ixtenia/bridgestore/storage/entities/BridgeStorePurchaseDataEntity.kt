/*
 * Room row for table purchase_data, keyed by id, holding a bought flag.
 */
package com.ixtenia.bridgestore.storage.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "purchase_data")
data class BridgeStorePurchaseDataEntity(
    @PrimaryKey val id: String,
    val isBought: Boolean
)
