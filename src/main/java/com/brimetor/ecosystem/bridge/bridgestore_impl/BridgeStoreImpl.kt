package com.brimetor.ecosystem.bridge.bridgestore_impl

import android.app.Activity
import com.brimetor.ecosystem.bridge.StoreInteractor
import com.brimetor.ecosystem.bridge.domain.StoreProduct
import com.ixtenia.bridgestore.BridgeStore
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * StoreInteractor over BridgeStore's client, which must be initialised first (App.onCreate).
 * Only subscriptions count: bought means a PURCHASED subscription is stored for a product.
 */
class BridgeStoreImpl @Inject constructor() : StoreInteractor {

    private val client = BridgeStore.instance

    private val subscriptions: Flow<List<BridgeStoreProductType.Sub>> =
        client.products.map { products -> products.mapNotNull { it.type as? BridgeStoreProductType.Sub } }

    override val isPurchased: Flow<Boolean> = subscriptions.map { subs -> subs.any { it.isBought } }
    override val storeEnable: Flow<Boolean> = client.connectionStatus.map { it == BridgeStoreConnectionStatus.Ready }
    override val isTrialAvailable: Flow<Boolean> = subscriptions.map { subs -> subs.any { it.hasFreeTrial } }

    /**
     * Emits true on each cancelled billing flow, and nothing else.
     */
    override val isCancelled: Flow<Boolean> =
        client.events.filter { it == BridgeStoreEvent.PaymentCancel }.map { true }

    override val products: Flow<List<StoreProduct>> =
        client.products.map { products -> products.mapNotNull { it.toStoreProduct() } }

    override suspend fun isPurchased(): Boolean {
        awaitStore()
        return isPurchased.first()
    }

    override suspend fun isTrialActive(): Boolean {
        awaitStore()
        return isTrialAvailable.first()
    }

    override suspend fun getProducts(): List<StoreProduct> {
        awaitStore()
        return products.first()
    }

    override fun buy(activity: Activity, product: StoreProduct): Boolean = buy(activity, product.productId)

    override fun buy(activity: Activity, productId: String): Boolean = client.buy(activity, productId)

    /**
     * Waits until the first sync has ended or the connection failed; the cache answers after that.
     */
    private suspend fun awaitStore() {
        client.connectionStatus.first {
            it == BridgeStoreConnectionStatus.Ready || it == BridgeStoreConnectionStatus.Disconnected
        }
    }

    /**
     * A subscription with a known id, priced by the recurring (last) phase of its first plan.
     */
    private fun BridgeStoreProduct.toStoreProduct(): StoreProduct? {
        val sub = type as? BridgeStoreProductType.Sub ?: return null
        val productType = StoreProduct.ProductType.values().firstOrNull { it.id == request.id } ?: return null
        val price = sub.plans.firstOrNull()?.pricingPhases?.lastOrNull()?.price ?: return null
        return StoreProduct(request.id, price, sub.hasFreeTrial, productType)
    }
}
