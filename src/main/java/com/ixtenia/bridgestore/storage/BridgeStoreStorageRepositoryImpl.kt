/*
 * Keeps the product catalogue and the purchase state in local storage behind the domain repository
 * interface. Both renew methods replace their whole table, and products pass through the entity
 * mapper in both directions. Products are read back either once or as a flow. The flow joins each
 * subscription with the purchase rows, so its bought flag follows the latest renewPurchaseData
 * call.
 */
package com.ixtenia.bridgestore.storage

import com.android.billingclient.api.Purchase
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductPurchase
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import com.ixtenia.bridgestore.storage.daos.BridgeStoreProductDao
import com.ixtenia.bridgestore.storage.daos.BridgeStorePurchaseDataDao
import com.ixtenia.bridgestore.storage.entities.BridgeStorePurchaseDataEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

class BridgeStoreStorageRepositoryImpl(
    private val productDao: BridgeStoreProductDao,
    private val purchaseDataDao: BridgeStorePurchaseDataDao,
) : BridgeStoreStorageRepository {

    override fun getCachedAvailableProductsAsFlow(): Flow<List<BridgeStoreProduct>> {
        // combineTransform reruns the block with the latest list from each DAO whenever either
        // table changes, and emits nothing until both flows have emitted once.
        return productDao.getAllAsFlow().combineTransform(purchaseDataDao.getAllAsFlow()) { products, purchases ->
            // Subscriptions take their bought state from the stored purchase data
            val result = products
                .map { productEntity ->
                    val product = productEntity.toBridgeStoreProduct()
                    // One-time products pass through unchanged. For example, with products [A sub,
                    // B inapp] and one purchase row for A, A gets isBought true, B stays as
                    // stored, and a sub without a row gets false.
                    when (val type = product.type) {
                        is BridgeStoreProductType.Sub -> product.copy(
                            type = type.copy(
                                isBought = purchases
                                    .firstOrNull { purchase -> purchase.id == productEntity.id }
                                    ?.isBought ?: false
                            )
                        )

                        else -> product
                    }
                }
            emit(result)
        }
    }

    override suspend fun getCachedAvailableProducts(): List<BridgeStoreProduct> {
        // One-shot read with no purchase merge, so a subscription's isBought is whatever was
        // serialized into its row when it was saved.
        return productDao.getAll().map { it.toBridgeStoreProduct() }
    }

    override suspend fun renewAvailableProducts(
        products: List<BridgeStoreProduct>,
    ) {
        // Clearing first makes the new list the entire cache, so products missing from it are
        // dropped.
        productDao.clear()
        productDao.upsertAll(
            products.map { product -> product.toBridgeStoreProductEntity() }
        )
    }

    override suspend fun renewPurchaseData(
        data: List<BridgeStoreProductPurchase>,
    ) {
        // Only bought ids are stored, one row per product id of each PURCHASED (not pending)
        // purchase; any id left out reads as not bought.
        purchaseDataDao.clear()
        // purchaseState is held as text, so it is compared with the toString() form of the billing
        // constant.
        data.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED.toString() }.forEach { purchase ->
            purchase.products.forEach { productId ->
                purchaseDataDao.save(
                    BridgeStorePurchaseDataEntity(
                        id = productId,
                        isBought = true,
                    )
                )
            }
        }
    }
}
