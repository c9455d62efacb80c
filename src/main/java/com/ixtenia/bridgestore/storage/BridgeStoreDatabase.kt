/*
 * Declares the Room database over the products and purchase_data tables and exposes one DAO for
 * each table; Room generates the concrete class and both getters.
 */
package com.ixtenia.bridgestore.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixtenia.bridgestore.storage.daos.BridgeStoreProductDao
import com.ixtenia.bridgestore.storage.daos.BridgeStorePurchaseDataDao
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity

/**
 * Changing either entity's columns needs a higher version and a migration; exportSchema false
 * means Room writes no schema file.
 */
@Database(
    entities = [BridgeStoreProductEntity::class, BridgeStorePurchaseDataEntity::class],
    version = 1,
    exportSchema = false
)
abstract class BridgeStoreDatabase : RoomDatabase() {
    abstract fun bridgeStoreProductDao(): BridgeStoreProductDao
    abstract fun bridgeStorePurchaseDataDao(): BridgeStorePurchaseDataDao
}
