/*
 * Wraps a Play Billing client that starts connecting as soon as it is built. After a successful
 * setup, one coroutine queries product details and then purchases for the config's product types
 * and stores both. It then sets Ready, and does so even when a failed query ended a step early.
 * buy() starts flows only for products kept by the last product query. Play reports back through
 * onPurchasesUpdated, which emits one Payment* event, sends analytics and refreshes the stored
 * purchases.
 */
package com.ixtenia.bridgestore

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ixtenia.bridgestore.domain.BridgeStoreConnectionStatus
import com.ixtenia.bridgestore.domain.BridgeStoreEvent
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.domain.products.BridgeStoreProduct
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequest
import com.ixtenia.bridgestore.domain.products.BridgeStoreProductRequestType
import com.ixtenia.bridgestore.utils.extensions.asBridgeStoreProductPurchase
import com.ixtenia.bridgestore.utils.extensions.asProductDetailsParams
import com.ixtenia.bridgestore.utils.extensions.toBridgeStoreProductType
import com.ixtenia.bridgestore.utils.logger.LoggerApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Store client over Play Billing: connects, queries the config's products and the user's
 * purchases into the storage, and launches purchases. Results arrive as [events].
 */
class BridgeStoreClient(
    context: Context,
    private val config: Config,
    private val storage: BridgeStoreStorageRepository,
    private val logger: LoggerApi
) : PurchasesUpdatedListener {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later syncs and
     * analytics sends still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * There is no replay, so events emitted while nobody collects are lost. Up to 64 undelivered
     * events can wait for slow collectors; past that, tryEmit returns false and the event is
     * dropped.
     */
    private val _events = MutableSharedFlow<BridgeStoreEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<BridgeStoreEvent> = _events

    /**
     * Ready once connected and the first products and purchases sync has ended.
     */
    private val _connectionStatus = MutableStateFlow<BridgeStoreConnectionStatus>(BridgeStoreConnectionStatus.Starting)
    val connectionStatus: StateFlow<BridgeStoreConnectionStatus> = _connectionStatus

    /**
     * Cached products; a subscription's isBought comes from the stored purchases.
     */
    val products: Flow<List<BridgeStoreProduct>> = storage.getCachedAvailableProductsAsFlow()

    /**
     * Products of the last successful query; only these can be bought.
     */
    @Volatile
    private var availableProducts: List<BridgeStoreProduct> = emptyList()

    /**
     * Id of the product whose billing flow was launched last, for the purchase events.
     */
    @Volatile
    private var productInFlow = ""

    /**
     * Every purchase update goes to onPurchasesUpdated, and pending purchases are allowed, so an
     * OK result may contain nothing yet PURCHASED.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Must stay below billingClient: properties and init blocks run in source order, so connect()
     * placed earlier would find billingClient still null.
     */
    init {
        connect()
    }

    private fun connect() {
        _connectionStatus.value = BridgeStoreConnectionStatus.AwaitsForConnection
        _events.tryEmit(BridgeStoreEvent.WaitingForConnection)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // connect() is called only from init, so after a failed setup the client stays
                // Disconnected and no sync runs.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    logger.logMessage(TAG, message = "подключение не удалось: ${billingResult.debugMessage}")
                    _connectionStatus.value = BridgeStoreConnectionStatus.Disconnected
                    return
                }
                // Billing's setup callback is not a coroutine, so the sync is launched on the
                // scope; purchases are queried only after products finish.
                scope.launch {
                    renewProducts()
                    renewPurchases()
                    _connectionStatus.value = BridgeStoreConnectionStatus.Ready
                }
            }

            override fun onBillingServiceDisconnected() {
                _connectionStatus.value = BridgeStoreConnectionStatus.Disconnected
            }
        })
    }

    /**
     * Example: requests a(sub), b(inapp) and c(sub) give two queries, Sub with [a, c] and then
     * InApp with [b], because groupBy keeps first-seen order.
     */
    private suspend fun renewProducts() {
        _events.emit(BridgeStoreEvent.RequestingProducts)
        // Billing takes one product type per query.
        val details = config.products.groupBy { it.type }.map { (type, requests) ->
            queryProductDetails(type, requests) ?: run {
                _events.emit(BridgeStoreEvent.ProductsRequestError)
                // This is a non-local return out of renewProducts: one failed type query leaves
                // availableProducts and the storage as they were.
                return
            }
        }.flatten()
        _events.emit(BridgeStoreEvent.ReceivedProducts)
        // Follows config order and drops any request the store sent no details for; with details
        // for only a and c, b cannot be bought.
        availableProducts = config.products.mapNotNull { request ->
            details.firstOrNull { it.productId == request.id }?.let { productDetails ->
                BridgeStoreProduct(productDetails, request, request.type.toBridgeStoreProductType(productDetails))
            }
        }
        // Stored before ProductsAvailable is emitted, so a collector reacting to the event finds
        // the new list in storage.
        storage.renewAvailableProducts(availableProducts)
        _events.emit(BridgeStoreEvent.ProductsAvailable)
    }

    /**
     * Runs one query per distinct type; any failure returns before the storage is touched. An
     * empty config makes no queries and stores an empty list.
     */
    private suspend fun renewPurchases() {
        val purchases = config.products.map { it.type }.distinct().map { type ->
            queryPurchases(type) ?: return
        }.flatten()
        storage.renewPurchaseData(purchases.map { it.asBridgeStoreProductPurchase() })
        _events.emit(BridgeStoreEvent.ProductsStatusesUpdated)
    }

    /**
     * Suspends until Billing's callback resumes the continuation once, with the details on OK and
     * null on any other response code.
     */
    private suspend fun queryProductDetails(
        type: BridgeStoreProductRequestType,
        requests: List<BridgeStoreProductRequest>
    ): List<ProductDetails>? = suspendCoroutine { continuation ->
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(requests.map { request ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(request.id)
                    .setProductType(type.billingProductType)
                    .build()
            })
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetails ->
            continuation.resume(productDetails.takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK })
        }
    }

    private suspend fun queryPurchases(type: BridgeStoreProductRequestType): List<Purchase>? =
        suspendCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(type.billingProductType).build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                continuation.resume(purchases.takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK })
            }
        }

    /**
     * Starts the billing flow for a product of the last query; false if there is none with this
     * id or Billing refuses to start. The outcome arrives as a Payment* event.
     */
    fun buy(activity: Activity, productId: String): Boolean {
        // Before the first successful product query the list is empty, so every id returns false.
        val product = availableProducts.firstOrNull { it.request.id == productId } ?: return false
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(product.asProductDetailsParams()))
            .build()
        // Set before sendEvent, whose default product argument reads it; the cancel and error
        // events later read it too.
        productInFlow = productId
        sendEvent(EVENT_BUY)
        _events.tryEmit(BridgeStoreEvent.InBillingFlow)
        return billingClient.launchBillingFlow(activity, params).responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A null list counts as empty; pending and other states are filtered out here.
        val bought = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // USER_CANCELED is a non-OK code, so it must be tested before the generic error branch. An
        // OK result whose purchases are all pending leaves bought empty and gives PaymentPending.
        val event = when {
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> BridgeStoreEvent.PaymentCancel
            billingResult.responseCode != BillingClient.BillingResponseCode.OK -> BridgeStoreEvent.PaymentError(billingResult.debugMessage)
            bought.isEmpty() -> BridgeStoreEvent.PaymentPending
            else -> BridgeStoreEvent.PaymentSuccess(bought.map { it.asBridgeStoreProductPurchase() })
        }
        _events.tryEmit(event)
        when (event) {
            BridgeStoreEvent.PaymentCancel -> sendEvent(EVENT_CANCEL)
            is BridgeStoreEvent.PaymentError -> sendEvent(EVENT_ERROR)
            is BridgeStoreEvent.PaymentSuccess -> {
                // The product field lists every bought product id, e.g. "a,b", rather than
                // productInFlow.
                sendEvent(EVENT_SUCCESS, bought.flatMap { it.products }.joinToString(","))
                // Runs after sendEvent, so the success event still carries the source and place
                // names from before they are passed null.
                if (BridgeStore.iapSource.shouldResetAfterCycle) BridgeStore.setIapSource(null)
                if (BridgeStore.iapPlace.shouldResetAfterCycle) BridgeStore.setIapPlace(null)
            }
            else -> {}
        }
        // Pending and successful results refresh the stored purchases; cancels and errors do not.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch { renewPurchases() }
        }
    }

    /**
     * Purchase events carry the source and place the offer set on BridgeStore.
     */
    private fun sendEvent(event: String, productId: String = productInFlow) {
        // The map is built at call time, so the names are those on BridgeStore when sendEvent is
        // called, not when the launched coroutine runs.
        val params = mapOf(
            "source" to BridgeStore.iapSource.name,
            "place" to BridgeStore.iapPlace.name,
            "product" to productId
        )
        scope.launch { logger.sendEvent(event, params) }
    }

    /**
     * The when has no else branch, so a new request type will not compile until it is mapped here.
     */
    private val BridgeStoreProductRequestType.billingProductType: String
        get() = when (this) {
            BridgeStoreProductRequestType.InApp -> BillingClient.ProductType.INAPP
            BridgeStoreProductRequestType.Sub -> BillingClient.ProductType.SUBS
        }

    private companion object {
        const val TAG = "BridgeStoreClient"
        const val EVENT_BUY = "IAP.buy"
        const val EVENT_SUCCESS = "IAP.buy.success"
        const val EVENT_ERROR = "IAP.buy.error"
        const val EVENT_CANCEL = "IAP.buy.cancel"
    }
}
