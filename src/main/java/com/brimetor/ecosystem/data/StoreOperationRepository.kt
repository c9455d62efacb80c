/*
 * Puts store, analytics, remote config, network and cancel-counter access behind one object. Store
 * flows and suspend reads pass straight through to StoreInteractor. Offer open and close events
 * are logged first and then forwarded to the OfferVisibilityCallback that was set last. Building
 * an instance logs two startup events at once.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData

import com.brimetor.ecosystem.bridge.StoreInteractor
import com.brimetor.ecosystem.bridge.domain.StoreProduct
import com.brimetor.ecosystem.data.acsconfig.ConfigDataSource
import com.brimetor.ecosystem.data.analytics.AnalyticsHelper
import com.brimetor.ecosystem.data.helpers.NetworkStateHelper
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.data.sharedpreferences.CancelCounterSharedPreferencesManager
import com.brimetor.ecosystem.data.sharedpreferences.CancelPurchaseCallback
import com.brimetor.ecosystem.domain.entity.OfferType

class StoreOperationRepository (
    private val cancelCounterSharedPref: CancelCounterSharedPreferencesManager,
    private val offerLauncher: OfferLauncher,
    private val analyticsHelper: AnalyticsHelper,
    private val appContext: Context,
    private val configDataSource: ConfigDataSource,
    private val networkStateHelper: NetworkStateHelper,
    private val storeInteractor: StoreInteractor
) {
    /**
     * These flows are taken from the interactor when the repository is built, and collectors
     * observe those same flows.
     */
    val isProductPurchased = storeInteractor.isPurchased
    val isTrialAvailable = storeInteractor.isTrialAvailable
    val isCancelled = storeInteractor.isCancelled
    val storeEnable = storeInteractor.storeEnable
    val products = storeInteractor.products
    /**
     * Only one listener is held: a later setOfferVisibilityCallback replaces the earlier one, and
     * offer events that come before any is set reach no listener.
     */
    private var offerVisibilityCallback: OfferVisibilityCallback? = null
    val isNetworkAvailableEvent: LiveData<Boolean> = networkStateHelper.isNetworkAvailableEvent

    /**
     * Runs on each construction, so every new repository logs session_start and then InitBalance.
     */
    init {
        logEvent("session_start")
        logEvent("InitBalance")
    }

    /**
     * These overloads forward to AnalyticsHelper with zero to three key/value pairs, in the order
     * given.
     */
    fun logEvent(event: String) = analyticsHelper
        .logEvent (event)

    fun logEvent(event: String, key: String, value: Any) = analyticsHelper
        .logEvent (event, key, value)

    fun logEvent(
        event: String,
        key1: String, value1: Any,
        key2: String, value2: Any
    ) = analyticsHelper
        .logEvent(event,
            key1, value1, key2, value2)

    fun logEvent(
        event: String,
        key1: String, value1: Any,
        key2: String, value2: Any,
        key3: String, value3: Any
    ) = analyticsHelper
        .logEvent(event,
            key1, value1, key2, value2, key3, value3)


    /**
     * Each config value is read from ConfigDataSource once, when the instance is built, not on
     * every access.
     */
    val startOfferConfig = configDataSource
        .startOfferConfig
    val textContainer = configDataSource
        .textsContainer
    val offerConfig = configDataSource
        .offerConfig
    val startOfferSubConfig = configDataSource
        .startOfferSubConfig
    val offerSubConfig = configDataSource
        .offerSubConfig
    fun isNetworkAvailable () = networkStateHelper
        .isNetworkAvailable()

    /**
     * The qualified this makes the field, not the parameter of the same name, the target of the
     * assignment.
     */
    fun setOfferVisibilityCallback(offerVisibilityCallback: OfferVisibilityCallback) {
        this@StoreOperationRepository.offerVisibilityCallback = offerVisibilityCallback
    }

    suspend fun isTrialActive() = storeInteractor
        .isTrialActive()
    suspend fun isProductPurchased() = storeInteractor
        .isPurchased()
    suspend fun getProducts() = storeInteractor
        .getProducts()
    /**
     * Passes the activity first, as the interactor's buy expects, and returns its Boolean result.
     */
    fun purchase(product: StoreProduct, activity: Activity) = storeInteractor
        .buy(activity, product)

    fun increaseButtonCancelCounter () = cancelCounterSharedPref
        .increaseButtonCancelCounter()
    fun increaseToggleCancelCounter() = cancelCounterSharedPref
        .increaseToggleCancelCounter()
    fun registerCancelCounterChangeListener(listener: CancelPurchaseCallback) {
        cancelCounterSharedPref.registerCancelPurchaseCounterListener (listener)
    }
    /**
     * No listener is passed, so the preferences manager decides what gets removed.
     */
    fun unregisterCancelCounterListener() {
        cancelCounterSharedPref.unregisterCancelCounterListener()
    }

    //<region Start offer and offer listeners>
    fun onOfferClose (type: OfferType) {
        // Any type other than START, INNER included, is reported as offer; for example, INNER logs
        // offer.close with source=offer.
        val src = if (type == OfferType.START) {
            "start_offer"
        } else "offer"
        analyticsHelper.logEvent("offer.close", "source", src)

        // Types other than START and INNER are still logged but notify no callback.
        when (type) {
            OfferType.START -> offerVisibilityCallback?.startOfferClose()
            OfferType.INNER -> offerVisibilityCallback?.offerClose()
            else -> {}
        }
    }
    /**
     * Mirrors onOfferClose with the offer.show event and the open callbacks, logging before
     * notifying.
     */
    fun onOfferOpen (type: OfferType) {
        val src = if (type == OfferType.START) {
            "start_offer"
        } else "offer"

        analyticsHelper
            .logEvent("offer.show", "source", src)
        when (type) {
            OfferType.START -> offerVisibilityCallback?.startOfferOpen()
            OfferType.INNER -> offerVisibilityCallback?.offerOpen()
            else -> {}
        }
    }
    //</region>
}
