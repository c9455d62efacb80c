/*
 * Reads, clears and bulk-upserts the cached product rows; getAllAsFlow emits the whole table again
 * after each change, while getAll reads it once.
 */
package com.ixtenia.bridgestore.storage.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.ixtenia.bridgestore.storage.entities.BridgeStoreProductEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BridgeStoreProductDao {

    @Query("SELECT * FROM products")
    fun getAllAsFlow(): Flow<List<BridgeStoreProductEntity>>

    @Query("SELECT * FROM products")
    suspend fun getAll(): List<BridgeStoreProductEntity>

    @Query("DELETE FROM products")
    suspend fun clear()

    /**
     * Rows whose id already exists are updated, the rest inserted.
     */
    @Upsert
    suspend fun upsertAll(products: List<BridgeStoreProductEntity>)
}
