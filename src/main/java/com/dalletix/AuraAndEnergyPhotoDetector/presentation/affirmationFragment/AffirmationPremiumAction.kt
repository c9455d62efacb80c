/*
 * Function value for a premium button: it opens the offer screen with OFFER_INNER_ID, reports the
 * click to the store view model, then destroys the timer it was given.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

import android.content.Context
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Timer
import com.brimetor.ecosystem.data.offermanager.OfferLauncher

class AffirmationPremiumAction(
    private val context: Context,
    private val fragment: AffirmationFragment,
    private val timer: Timer
) : () -> Unit {
    override fun invoke() {
        OfferLauncher(context).launchOfferActivity(OFFER_INNER_ID)
        fragment.storeViewModel.onPremiumButtonClick()
        timer.destroy()
    }
}
