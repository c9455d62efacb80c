/*
 * Restores the default affirmation text and clears the timer-running flag; both are Compose state,
 * so anything reading them recomposes.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState

class AffirmationResetAction(
    private val defaultText: String,
    private val affirmation: MutableState<String>,
    private val timerRun: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        affirmation.value = defaultText
        timerRun.value = false
    }
}
