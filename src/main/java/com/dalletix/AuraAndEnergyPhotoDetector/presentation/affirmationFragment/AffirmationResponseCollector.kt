/*
 * Flow collector that copies each non-null emitted string into the affirmation state; a null
 * emission leaves the current text as it is.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AffirmationResponseCollector(
    private val affirmation: MutableState<String>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) affirmation.value = value
    }
}
