/*
 * Turns the remaining countdown milliseconds into an hours:minutes:seconds string that replaces
 * the affirmation text, but only for unsubscribed users.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class AffirmationTimerTick(
    private val decimalFormat: DecimalFormat,
    private val subscriptionPurchased: State<Boolean>,
    private val affirmation: MutableState<String>
) : (Long) -> Unit {
    override fun invoke(msUntilFinished: Long) {
        if (!subscriptionPurchased.value) {
            val hours = TimeUnit.MILLISECONDS.toHours(msUntilFinished)
            // For example, 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
            // seconds. Hours are not wrapped, so 25 hours show as 25.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(msUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(msUntilFinished) % 60
            val timeFormatted = "${decimalFormat.format(hours)}:${decimalFormat.format(minutes)}:${decimalFormat.format(seconds)}"
            affirmation.value = timeFormatted
        }
    }
}
