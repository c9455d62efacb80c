/*
 * Picks the text style for the price label of a start or inner offer from its config, evaluated
 * for the device's language.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.dto.TextStyle
import com.brimetor.ecosystem.domain.entity.OfferType
import java.util.Locale
import javax.inject.Inject

internal class GetPriceTextFontTypeUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {
    operator fun invoke(offerType: OfferType): TextStyle {
        // If the config, its options or priceText is absent, the style defaults to BOLD.
        return when(offerType) {
            OfferType.START -> ecosystem.startOfferConfig.value?.options?.priceText?.getTextStyle(Locale.getDefault().language)
            OfferType.INNER -> ecosystem.offerConfig.value?.options?.priceText?.getTextStyle(Locale.getDefault().language)
        } ?: TextStyle.BOLD
    }
}
