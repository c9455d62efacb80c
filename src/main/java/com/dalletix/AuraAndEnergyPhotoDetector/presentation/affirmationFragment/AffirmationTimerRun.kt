/*
 * Brings the countdown in line with the timer flag. When the flag is set and the user is
 * unsubscribed, it starts the timer and shows the default hint. Otherwise it cancels the timer,
 * restores the default text, clears the hint and clears the flag.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Timer

class AffirmationTimerRun(
    private val timer: Timer,
    private val defaultHint: String,
    private val defaultText: String,
    private val timerRun: MutableState<Boolean>,
    private val subscriptionPurchased: State<Boolean>,
    private val hint: MutableState<String>,
    private val affirmation: MutableState<String>
) {
    suspend fun invoke() {
        if (timerRun.value && !subscriptionPurchased.value) {
            timer.start()
            hint.value = defaultHint
            timerRun.value = true
        } else {
            timer.cancel()
            affirmation.value = defaultText
            hint.value = ""
            timerRun.value = false
        }
    }
}
