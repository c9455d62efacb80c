/*
 * Decides whether to show a pop-up after a purchase is cancelled, reading the pop-up options of
 * the start or inner offer config for the device's language.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.domain.entity.OfferType
import java.util.Locale
import javax.inject.Inject

internal class GetPopUpByPurchaseCancelUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {
    operator fun invoke(offerType: OfferType): Boolean {
        // Config that is not loaded, or absent options or popUp, yields null, which becomes false.
        return when (offerType) {
            OfferType.START -> ecosystem.startOfferConfig.value?.options?.popUp?.isShowWhenPurchaseCancel(
                Locale.getDefault().language
            )
            OfferType.INNER -> ecosystem.offerConfig.value?.options?.popUp?.isShowWhenPurchaseCancel(
                Locale.getDefault().language
            )
        } ?: false
    }
}
