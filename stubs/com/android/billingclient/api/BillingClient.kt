// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api; a billing service
// that can't be reached here): it connects at once, answers product queries from its own catalog
// (Catalog.kt), reports no purchases, ends every billing flow as USER_CANCELED through the
// PurchasesUpdatedListener, and recordPurchaseForTest, for tests only, records a PURCHASED purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    private val purchases = mutableListOf<Purchase>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startConnection(listener: BillingClientStateListener) {
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val productDetails = params.productList.mapNotNull { product ->
            Catalog.find(product.productId)?.takeIf { it.productType == product.productType }?.toProductDetails()
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), productDetails)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val found = synchronized(purchases) {
            purchases.filter { purchase -> purchase.products.all { Catalog.find(it)?.productType == params.productType } }
        }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK, ""), found)
    }

    /**
     * Nothing can be paid here: the flow starts and then ends as cancelled by the user.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        mainHandler.post {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "no payment in the stand-in"), null)
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build(): BillingClient = BillingClient(checkNotNull(listener) { "a PurchasesUpdatedListener is required" })
            .also { latest = it }
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    companion object {
        @Volatile
        private var latest: BillingClient? = null

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /**
         * For tests only: records a PURCHASED purchase of [productId] on the last built client, which
         * then reports it from queryPurchasesAsync and to its listener.
         */
        @JvmStatic
        fun recordPurchaseForTest(productId: String) {
            val client = checkNotNull(latest) { "no BillingClient has been built" }
            val purchase = Purchase(
                products = listOf(productId),
                purchaseState = Purchase.PurchaseState.PURCHASED,
                purchaseTime = System.currentTimeMillis(),
                purchaseToken = UUID.randomUUID().toString(),
                quantity = 1,
                isAcknowledged = false,
                isAutoRenewing = Catalog.find(productId)?.productType == ProductType.SUBS
            )
            synchronized(client.purchases) { client.purchases.add(purchase) }
            client.mainHandler.post {
                client.listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase))
            }
        }
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}
