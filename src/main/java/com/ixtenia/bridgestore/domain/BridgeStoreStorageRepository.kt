package com.ixtenia.bridgestore.domain

import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import kotlinx.coroutines.flow.Flow

/**
 * Local cache of the store's products and of which of them are bought.
 */
interface BridgeStoreStorageRepository {
    fun getCachedAvailableProductsAsFlow(): Flow<List<BridgeStoreProduct>>
    suspend fun getCachedAvailableProducts(): List<BridgeStoreProduct>
    suspend fun renewAvailableProducts(products: List<BridgeStoreProduct>)
    suspend fun renewPurchaseData(data: List<BridgeStoreProductPurchase>)
}
