/*
 * Gives the close control type for an offer screen.
 */
package com.brimetor.ecosystem.domain.usecase

import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.dto.CloseType
import com.brimetor.ecosystem.domain.entity.OfferType
import javax.inject.Inject

class GetOfferCloseTypeUseCase @Inject constructor(
    private val ecosystem: StoreOperationRepository
) {

    operator fun invoke(offerType: OfferType): CloseType {
        // Returns TR_CROSS for every offer type, without reading the repository.
        return CloseType.TR_CROSS
    }
}
