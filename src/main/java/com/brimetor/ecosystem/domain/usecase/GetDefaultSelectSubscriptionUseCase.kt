/*
 * Chooses which of the four subscriptions is selected first in an offer, using the number the
 * offer config gives for the device language.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.bridge.domain.StoreProduct
import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.domain.entity.OfferType
import java.util.Locale
import javax.inject.Inject

class GetDefaultSelectSubscriptionUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
){

    operator fun invoke(offerType: OfferType): StoreProduct.ProductType {
        //  достаём базовую подписку для отображения
        val subNumber = when (offerType) {
            // START reads startOfferConfig and INNER reads offerConfig, and both resolve the
            // number by the current language.
            OfferType.START -> ecosystem
                .startOfferConfig.value
                ?.options?.priorityTypeSub
                ?.getNumberOfActiveProductByDefault(
                    Locale.getDefault().language
                )
            OfferType.INNER -> ecosystem
                .offerConfig.value
                ?.options?.priorityTypeSub
                ?.getNumberOfActiveProductByDefault(
                    Locale.getDefault().language
                )
        }

        // Any other value, including null from an unloaded config, selects SUB_4; for example, 0
        // and 5 both give SUB_4.
        return when (subNumber) {
            1 -> StoreProduct.ProductType.SUB_1
            2 -> StoreProduct.ProductType.SUB_2
            3 -> StoreProduct.ProductType.SUB_3
            else -> StoreProduct.ProductType.SUB_4
        }
    }
}
