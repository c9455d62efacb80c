/*
 * Backs an offer screen by passing the repository's purchase, trial, product and
 * store-availability flows straight to the view, and by sending purchases from button or toggle
 * clicks to the repository. It also turns later purchase cancellations and close clicks into
 * one-shot events for a popup, closing the offer, showing a cross or a no-internet dialog. Each
 * click records its place and offer type, and the subscription type is set separately. These
 * fields are read when a cancellation arrives, so the click must come before that cancellation for
 * the right counter and actions to be used.
 */
package com.brimetor.ecosystem.presentation.offers

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brimetor.ecosystem.bridge.domain.StoreProduct
import com.brimetor.ecosystem.bridge.domain.StoreProduct.ProductType
import com.brimetor.ecosystem.bridge.domain.StoreProduct.ProductType.SUB_1
import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.dto.ActionType
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.domain.entity.OfferType.START
import com.brimetor.ecosystem.domain.entity.PurchaseClickPlace
import com.brimetor.ecosystem.domain.entity.PurchaseClickPlace.BUTTON
import com.brimetor.ecosystem.domain.entity.PurchaseClickPlace.TOGGLES
import com.brimetor.ecosystem.domain.usecase.GetActionListByCancelUseCase
import com.brimetor.ecosystem.domain.usecase.GetBuyBtnTextUseCase
import com.brimetor.ecosystem.domain.usecase.GetDefaultSelectSubscriptionUseCase
import com.brimetor.ecosystem.domain.usecase.GetOfferCloseTypeUseCase
import com.brimetor.ecosystem.domain.usecase.GetPopUpByOfferCloseUseCase
import com.brimetor.ecosystem.domain.usecase.GetPriceTextFontTypeUseCase
import com.brimetor.ecosystem.domain.usecase.GetPriceTextPlaceUseCase
import com.brimetor.ecosystem.domain.usecase.GetSubscriptionToggleBuyUseCase
import com.brimetor.ecosystem.utils.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class OfferEcosystemViewModel @Inject constructor(
        private val ecosystem: StoreOperationRepository,
        private val getBuyBtnTextUseCase: GetBuyBtnTextUseCase,
        private val getDefaultSelectSubscriptionUseCase: GetDefaultSelectSubscriptionUseCase,
        private val getSubscriptionToggleBuyUseCase: GetSubscriptionToggleBuyUseCase,
        private val getPriceTextPlaceUseCase: GetPriceTextPlaceUseCase,
        private val getPriceTextFontTypeUseCase: GetPriceTextFontTypeUseCase,
        private val getOfferCloseTypeUseCase: GetOfferCloseTypeUseCase,
        private val getPopUpByOfferCloseUseCase: GetPopUpByOfferCloseUseCase,
        private val getActionListByCancelUseCase: GetActionListByCancelUseCase
) : ViewModel() {

    /**
     * Per-place cancellation totals that are never reset here, so the n-th cancel from a place
     * passes n to the actions use case. For example, a second cancel after buy-button purchases
     * sends count 2 with BUTTON.
     */
    private var purchaseCancelByButtonCounter = 0
    private var purchaseCancelByTogglesCounter = 0
    /**
     * Set to false only when the close popup is shown, so that popup can appear at most once for
     * this ViewModel.
     */
    private var isFirstCloseTry = true
    /**
     * These defaults apply if a cancellation arrives before any click: BUTTON place, START offer
     * and SUB_1.
     */
    private var lastPurchaseClickPlace = BUTTON
    private var lastPurchaseClickOfferType: OfferType = START
    private var lastPurchaseClickSubscriptionType: ProductType = SUB_1

    val isSubscriptionPurchased: Flow<Boolean> = ecosystem.isProductPurchased
    val isTrialAvailable: Flow<Boolean> = ecosystem.isTrialAvailable
    val offerProductsObserver: Flow<List<StoreProduct>> = ecosystem.products
    val storeEnable: Flow<Boolean> = ecosystem.storeEnable

    /**
     * Writable event sources stay private; the getters below expose them for observing.
     */
    private val _showPopUpEvent = SingleLiveEvent<Boolean>()
    private val _closeOfferEvent = SingleLiveEvent<Boolean>()
    private val _showCrossEvent = SingleLiveEvent<Boolean>()
    private val _showNoInternetDialogEvent = SingleLiveEvent<Boolean>()

    val showPopUpEvent: LiveData<Boolean>
        get() = _showPopUpEvent
    val closeOfferEvent: LiveData<Boolean>
        get() = _closeOfferEvent
    val showCrossEvent: LiveData<Boolean>
        get() = _showCrossEvent
    val showNoInternetDialogEvent: SingleLiveEvent<Boolean>
        get() = _showNoInternetDialogEvent

    init {
        // Checked only once, at creation; purchases check the network again on each click.
        if (!ecosystem.isNetworkAvailable()) _showNoInternetDialogEvent.postValue(true)

        // Count purchase cancellations by the place the purchase was started from
        viewModelScope.launch {
            // Every emission counts as one cancellation, whatever value it carries. The place used
            // is the one recorded by the latest click at that moment.
            ecosystem.isCancelled.collectLatest {
                when (lastPurchaseClickPlace) {
                    BUTTON -> increaseButtonCancelCounter()
                    TOGGLES -> increaseToggleCancelCounter()
                    else -> {}
                }
            }
        }
    }

    private fun increaseButtonCancelCounter() {
        purchaseCancelByButtonCounter++
        doOnCancelPurchaseAction(purchaseCancelByButtonCounter, BUTTON)
    }

    private fun increaseToggleCancelCounter() {
        purchaseCancelByTogglesCounter++
        doOnCancelPurchaseAction(purchaseCancelByTogglesCounter, TOGGLES)
    }

    fun checkInternet() = ecosystem.isNetworkAvailable()

    /**
     * Kept apart from the click handlers and read only when a SHOW_POPUP action is handled.
     */
    fun setLastPurchaseClickSubscriptionType(productType: ProductType) {
        lastPurchaseClickSubscriptionType = productType
    }

    /**
     * Example: with the popup enabled for this offer, on the first try with an active trial, the
     * popup shows and later clicks close the offer. With no active trial it closes at once, and
     * the flag stays true.
     */
    fun onCloseUiElementClick(offerType: OfferType) = viewModelScope.launch {
        if (getPopUpByOfferCloseUseCase.invoke(offerType).not() || !isFirstCloseTry) {
            _closeOfferEvent.postValue(true)
        } else {
            if (ecosystem.isTrialActive()) {
                isFirstCloseTry = false
                _showPopUpEvent.postValue(true)
            } else {
                _closeOfferEvent.postValue(true)
            }
        }
    }

    fun startOffer(type: OfferType) {
        ecosystem.onOfferOpen(type)
    }

    fun closeOffer(type: OfferType) {
        ecosystem.onOfferClose(type)
    }

    fun onBuyButtonClick(product: StoreProduct?, offerType: OfferType, activity: Activity) {
        lastPurchaseClickPlace = BUTTON
        lastPurchaseClickOfferType = offerType
        invokePurchase(product, activity)
    }

    fun onToggleSubscriptionClick(product: StoreProduct?, offerType: OfferType, activity: Activity) {
        // If toggles don't buy for this offer type, nothing is recorded, so a later cancel still
        // counts against the previous place.
        if (getSubscriptionToggleBuyUseCase.invoke(offerType).not()) return
        lastPurchaseClickPlace = TOGGLES
        lastPurchaseClickOfferType = offerType
        invokePurchase(product, activity)
    }

    private fun invokePurchase(product: StoreProduct?, activity: Activity) {
        if (ecosystem.isNetworkAvailable()) {
            // With a network and a null product nothing happens. Without a network the dialog is
            // posted even when the product is null.
            if (product == null) return
            ecosystem.purchase(product, activity)
        } else {
            _showNoInternetDialogEvent.postValue(true)
        }
    }

    /**
     * Actions run in the order the use case returns them, so one cancellation can post several
     * events. SHOW_POPUP also needs the last selected subscription to be other than SUB_1 and an
     * active trial.
     */
    private fun doOnCancelPurchaseAction(count: Int, place: PurchaseClickPlace): Job = viewModelScope.launch {
        val actions =
                getActionListByCancelUseCase.invoke(lastPurchaseClickOfferType, place, count)
        for (action in actions) {
            when (action) {
                ActionType.SHOW_CROSS -> {
                    _showCrossEvent.postValue(true)
                }
                ActionType.CLOSE_OFFER -> {
                    _closeOfferEvent.postValue(true)
                }
                ActionType.SHOW_POPUP -> {
                    if (lastPurchaseClickSubscriptionType != SUB_1 && ecosystem.isTrialActive()) {
                        _showPopUpEvent.postValue(true)
                    }
                }
                else -> {}
            }
        }
    }

}
