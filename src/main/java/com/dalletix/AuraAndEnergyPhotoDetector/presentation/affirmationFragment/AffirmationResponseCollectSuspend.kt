package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState

class AffirmationResponseCollectSuspend(
    private val fragment: AffirmationFragment,
    private val affirmation: MutableState<String>
) {
    suspend fun invoke() {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        fragment.affirmationViewModel
            .affirmationResponse
            .collect(AffirmationResponseCollector(affirmation))
    }
}
