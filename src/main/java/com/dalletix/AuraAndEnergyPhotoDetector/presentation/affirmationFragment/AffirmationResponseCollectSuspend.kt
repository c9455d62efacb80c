package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.take

class AffirmationResponseCollectSuspend(
    private val fragment: AffirmationFragment,
    private val affirmation: MutableState<String>
) {
    suspend fun invoke() {
        // Takes the latest response only, so the collectors of repeated taps do not pile up.
        fragment.affirmationViewModel
            .affirmationResponse
            .take(1)
            .collect(AffirmationResponseCollector(affirmation))
    }
}
