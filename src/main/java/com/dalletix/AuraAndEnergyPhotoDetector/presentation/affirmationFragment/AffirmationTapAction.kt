/*
 * Handles a tap on the affirmation card by picking one of three paths from the subscription flag,
 * the timer flag and the view model's tap count. Subscribers get a fresh prediction with all
 * timers stopped and the text reset. A free user's first tap fetches a prediction and starts the
 * cooldown, and any other free tap opens the premium offer. Responses reach the screen through
 * coroutines launched in the given scope.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Timer
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AffirmationTapAction(
    private val fragment: AffirmationFragment,
    private val timer: Timer,
    private val defaultText: String,
    private val coroutineScope: CoroutineScope,
    private val subscriptionPurchased: State<Boolean>,
    private val hint: MutableState<String>,
    private val timerRun: MutableState<Boolean>,
    private val affirmation: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (subscriptionPurchased.value) {
            fragment.affirmationViewModel.stopTimer()
            hint.value = ""
            timer.destroy()
            timer.cancel()
            timerRun.value = false
            // The default text stays on screen until the collector launched below receives the
            // response.
            affirmation.value = defaultText
            fragment.affirmationViewModel.handleAction(AffirmationViewAction.UpdatePrediction)
            // Each tap launches a collector that ends with the response to that tap.
            coroutineScope.launch {
                AffirmationResponseCollectSuspend(fragment, affirmation).invoke()
            }
        } else if (!timerRun.value && fragment.affirmationViewModel.tapCount.value == 0) {
            // First free tap: fetch a prediction and start the cooldown timer
            fragment.affirmationViewModel.handleAction(AffirmationViewAction.UpdatePrediction)
            // This branch is reached only when tapCount is 0 and no timer is running; for example,
            // tapCount 1 or timerRun true sends a free user to the offer branch instead.
            coroutineScope.launch {
                AffirmationRetryCollectSuspend(fragment, affirmation).invoke()
            }
            fragment.affirmationViewModel.addTapCount()
            fragment.affirmationViewModel.startTimer()
        } else {
            OfferLauncher(fragment.requireContext()).launchOfferActivity(OFFER_INNER_ID)
            fragment.storeViewModel.onPremiumButtonClick()
            // With the flag set, AffirmationTimerRun takes its start branch the next time it is
            // invoked, provided the user is still unsubscribed.
            timerRun.value = true
        }
    }
}
