/*
 * Decides whether tapping a subscription product starts the purchase straight away, using the
 * priorityTypeSub setting of the start or inner offer config for the device's language.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.domain.entity.OfferType
import java.util.Locale
import javax.inject.Inject

internal class GetSubscriptionToggleBuyUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {
    operator fun invoke(offerType: OfferType): Boolean {
        // Unlike the pop-up checks, a missing config, options or priorityTypeSub defaults to true
        // rather than false.
        val offer = when (offerType) {
            OfferType.START -> ecosystem.startOfferConfig.value?.options?.priorityTypeSub?.isInvokePurchaseWhenClickOnProduct(
                Locale.getDefault().language
            )
            OfferType.INNER -> ecosystem.offerConfig.value?.options?.priorityTypeSub?.isInvokePurchaseWhenClickOnProduct(
                Locale.getDefault().language
            )
        } ?: true
        return offer
    }
}
