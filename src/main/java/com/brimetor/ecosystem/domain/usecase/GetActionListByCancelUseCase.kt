/*
 * Looks up which actions to run after a purchase cancel. The offer type picks the sub-config, the
 * click place picks its button or toggle action list, and only entries whose count equals the
 * given count are kept. NONE is returned whenever nothing applies.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.dto.Action
import com.brimetor.ecosystem.data.acsconfig.dto.ActionType
import com.brimetor.ecosystem.data.acsconfig.dto.OfferSubConfigDto
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.domain.entity.PurchaseClickPlace
import javax.inject.Inject

class GetActionListByCancelUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {

    operator fun invoke(
        offerType: OfferType,
        cancelPlace: PurchaseClickPlace,
        count: Int
    ): List<ActionType> {
        val cancelOptions: OfferSubConfigDto.Options? = when (offerType) {
            OfferType.START -> ecosystem.startOfferSubConfig.value?.options
            OfferType.INNER -> ecosystem.offerSubConfig.value?.options
        }
        // An unloaded sub-config gives NONE rather than an empty list.
        return if (cancelOptions == null) listOf(ActionType.NONE)
        else {
            val actionList: List<Action> = when (cancelPlace) {
                PurchaseClickPlace.BUTTON -> cancelOptions.buyCancelAction.buttons
                PurchaseClickPlace.TOGGLES -> cancelOptions.buyCancelAction.toggles
            }
            // Example with count 2 and entries (1,A), (2,B), (2,B), (2,C): the filter keeps the
            // three count-2 entries, distinct drops the repeat, and the result is [B, C].
            actionList.filter {
                it.count == count
            }.distinct().map {
                it.action
            }.ifEmpty { listOf(ActionType.NONE) }
        }

    }
}
