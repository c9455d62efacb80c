/*
 * Holds the offer screen's state: whether a trial is available, the loaded product list, and the
 * selected product type, which defaults to SUB_4. Every setter stores its value and then posts a
 * freshly built OfferDataStage snapshot, so observers always receive the full combined state.
 * Because postValue is used, setters may run on any thread, and rapid calls can coalesce so that
 * only the latest snapshot arrives.
 */
package com.brimetor.ecosystem.presentation.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimetor.ecosystem.bridge.domain.StoreProduct

internal class OfferStateViewModel : ViewModel() {

    private val _offerConfigureEvent = MutableLiveData<OfferDataStage>()
    val offerConfigureEvent: LiveData<OfferDataStage> get() = _offerConfigureEvent

    private var isTrialAvailable: Boolean = false

    private var productList: List<StoreProduct>? = null

    private var subSelect: StoreProduct.ProductType = StoreProduct.ProductType.SUB_4

    val currentSelect get() = subSelect
    /**
     * Finds the product whose productId equals the selected type's id. It is null while no list is
     * set or nothing matches, and the first match wins on duplicates.
     */
    val currentProduct get() = productList?.firstOrNull { subSelect.id == it.productId }

    fun getProductList(): List<StoreProduct>? = productList

    fun setProductList(productList: List<StoreProduct>) {
        this.productList = productList
        _offerConfigureEvent.postValue(currentOfferDataStage)
    }

    fun setIsTrialAvailable(isTrialAvailable: Boolean) {
        this.isTrialAvailable = isTrialAvailable
        _offerConfigureEvent.postValue(currentOfferDataStage)
    }

    fun setSubSelect(type: StoreProduct.ProductType) {
        subSelect = type
        _offerConfigureEvent.postValue(currentOfferDataStage)
    }

    /**
     * Rebuilt on every read, so each post captures the values held at that moment.
     */
    private val currentOfferDataStage get() = OfferDataStage(
            isTrialAvailable = isTrialAvailable,
            subSelect = subSelect,
            currentProduct = productList?.firstOrNull { subSelect.id == it.productId }
        )

    data class OfferDataStage(
        val isTrialAvailable: Boolean,
        val subSelect: StoreProduct.ProductType,
        val currentProduct: StoreProduct?
    )
}
