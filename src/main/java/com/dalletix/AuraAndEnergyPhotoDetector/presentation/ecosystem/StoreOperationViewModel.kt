/*
 * Connects the UI to a store repository for purchase state, network state, offers and analytics.
 * On creation it registers itself as the repository's offer-visibility callback. It also starts
 * collecting the purchase flow in viewModelScope and hides the banner whenever a purchase is
 * reported. Banner and offer changes are posted with postValue, each wrapped in a new
 * SingleLiveEvent, so they can be raised from any thread. The analytics helpers pass the event
 * name and up to three key/value pairs straight to the repository.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalletix.AuraAndEnergyPhotoDetector.utils.SingleLiveEvent
import com.brimetor.ecosystem.data.OfferVisibilityCallback
import com.brimetor.ecosystem.data.StoreOperationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class StoreOperationViewModel @Inject constructor(private val storeOperation: StoreOperationRepository) :
    ViewModel(),
    OfferVisibilityCallback {

    companion object {
        private const val eventDisableAds = "disable_ads"
        private const val eventRemoveAds = "remove_ads"
        private const val eventPremiumScreen = "premium"
        private const val eventPremiumClick = "premium_click"
        private const val eventContinueClick = "continue_click"
        private const val eventLocked = "locked"
        private const val eventSettings = "settings"
        private const val eventGoToScreen = "go_to_screen"
    }

    /**
     * Values posted from startOfferOpen and startOfferClose, in that order of meaning.
     */
    enum class OfferEvent { CLOSE, OPEN }

    val isSubscriptionPurchased: Flow<Boolean> = storeOperation.isProductPurchased

    val isNetworkAvailableEvent: LiveData<Boolean> = storeOperation.isNetworkAvailableEvent

    /**
     * A new wrapper is created on every post. Only the wrapper is exposed, never the mutable
     * holder.
     */
    private val _offerEvent = MutableLiveData<SingleLiveEvent<OfferEvent>>()
    val offerEvent: LiveData<SingleLiveEvent<OfferEvent>>
        get() = _offerEvent

    private val _showBannerEvent = MutableLiveData<SingleLiveEvent<Boolean>>()
    val showBannerEvent: LiveData<SingleLiveEvent<Boolean>>
        get() = _showBannerEvent

    /**
     * This field uses the ecosystem library's SingleLiveEvent type directly as the observable, not
     * the app's wrapper around MutableLiveData.
     */
    private val _showNoInternetDialogEvent = com.brimetor.ecosystem.utils.SingleLiveEvent<Boolean>()
    val showNoInternetDialogEvent: com.brimetor.ecosystem.utils.SingleLiveEvent<Boolean>
        get() = _showNoInternetDialogEvent

    init {
        // Registers this instance so the repository's start-offer calls reach _offerEvent.
        storeOperation.setOfferVisibilityCallback(this)
        viewModelScope.launch {
            // A false emission does nothing here, so the banner is only ever shown through
            // showBanner. The collection ends when the ViewModel is cleared.
            isSubscriptionPurchased.collectLatest { isPurchased ->
                if (isPurchased) {
                    hideBanner()
                }
            }
        }
    }

    // Analytics LOG
    fun logAnalyticsEvent(event: String) {
        storeOperation.logEvent(event)
    }

    fun logAnalyticsEvent(event: String, key: String, value: Any) {
        storeOperation.logEvent(event, key, value)
    }

    fun logAnalyticsEvent(
        event: String,
        key1: String,
        value1: Any,
        key2: String,
        value2: Any
    ) {
        storeOperation.logEvent(event, key1, value1, key2, value2)
    }

    fun logAnalyticsEvent(
        event: String,
        key1: String,
        value1: Any,
        key2: String,
        value2: Any,
        key3: String,
        value3: Any
    ) {
        storeOperation.logEvent(event, key1, value1, key2, value2, key3, value3)
    }

    fun onGoToScreen() = logAnalyticsEvent(eventGoToScreen)

    fun isNetworkAvailable(): Boolean {
        return storeOperation.isNetworkAvailable()
    }

    /**
     * Logs two events in sequence for one click.
     */
    fun onPremiumButtonClick() {
        logAnalyticsEvent(eventPremiumScreen)
        logAnalyticsEvent(eventPremiumClick)
    }

    fun onLockElementClick() {
        logAnalyticsEvent(eventLocked)
        logAnalyticsEvent(eventContinueClick)
    }

    /**
     * Logs three events in a fixed order.
     */
    fun onSettingsRemoveAdsClick() {
        logAnalyticsEvent(eventSettings)
        logAnalyticsEvent(eventDisableAds)
        logAnalyticsEvent(eventRemoveAds)
    }

    /**
     * Returns the launched Job. The purchase check suspends on the repository, and if the user has
     * purchased, no banner event is posted.
     */
    fun showBanner() = viewModelScope.launch {
        val isSubscriptionPurchased = isSubscriptionPurchased()
        if (isSubscriptionPurchased.not()) {
            _showBannerEvent.postValue(SingleLiveEvent(true))
        }
    }

    /**
     * Hiding does not check the purchase state.
     */
    fun hideBanner() {
        _showBannerEvent.postValue(SingleLiveEvent(false))
    }

    suspend fun isSubscriptionPurchased(): Boolean {
        return storeOperation.isProductPurchased()
    }

    /**
     * These two callbacks are empty. Only the start variants below post offer events.
     */
    override fun offerOpen() {}

    override fun offerClose() {}

    override fun startOfferOpen() {
        _offerEvent.postValue(SingleLiveEvent(OfferEvent.OPEN))
    }

    override fun startOfferClose() {
        _offerEvent.postValue(SingleLiveEvent(OfferEvent.CLOSE))
    }
}
