/*
 * Observes, clears and upserts purchase_data rows; the flow emits the whole table again after each
 * change to it.
 */
package com.ixtenia.bridgestore.storage.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BridgeStorePurchaseDataDao {

    @Query("SELECT * FROM purchase_data")
    fun getAllAsFlow(): Flow<List<BridgeStorePurchaseDataEntity>>

    @Query("DELETE FROM purchase_data")
    suspend fun clear()

    /**
     * Inserts the entity, or updates the row with the same primary key.
     */
    @Upsert
    suspend fun save(entity: BridgeStorePurchaseDataEntity)
}
