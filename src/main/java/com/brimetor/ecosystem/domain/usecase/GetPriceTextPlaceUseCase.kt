/*
 * Resolves where the price text sits relative to the purchase button for a start or inner offer.
 * It reads the priceText setting of the offer config for the device's language and narrows the
 * result so callers only receive OVER_BUTTON or UNDER_BUTTON.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.dto.PriceTextPlace
import com.brimetor.ecosystem.domain.entity.OfferType
import java.util.Locale
import javax.inject.Inject

internal class GetPriceTextPlaceUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {
    operator fun invoke(offerType: OfferType): PriceTextPlace {
        // Null when the config, its options or priceText is missing.
        val priceTextPlace = when(offerType) {
            OfferType.START -> ecosystem.startOfferConfig.value?.options?.priceText?.getPriceTextPlace(Locale.getDefault().language)
            OfferType.INNER -> ecosystem.offerConfig.value?.options?.priceText?.getPriceTextPlace(Locale.getDefault().language)
        }
        // BOTTOM is shown under the button; an unset place falls back to over the button
        return when(priceTextPlace) {
            PriceTextPlace.OVER_BUTTON -> PriceTextPlace.OVER_BUTTON
            PriceTextPlace.UNDER_BUTTON -> PriceTextPlace.UNDER_BUTTON
            PriceTextPlace.BOTTOM -> PriceTextPlace.UNDER_BUTTON
            else -> PriceTextPlace.OVER_BUTTON
        }
    }
}
