/*
 * Opens the activity for an offer: the offer id is matched to an OfferType, which picks the target
 * activity class and is also passed along in the extras, and the resulting intent is started from
 * the stored context.
 */
package com.brimetor.ecosystem.data.offermanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.utils.INNER_ACTIVITY_CLASS
import com.brimetor.ecosystem.utils.OFFER_INNER_ID
import com.brimetor.ecosystem.utils.OFFER_START_ID
import com.brimetor.ecosystem.utils.START_ACTIVITY_CLASS

/**
 * Extras key under which the target activity finds the OfferType parcel.
 */
private const val OFFER_TYPE_KEY = "OFFER_TYPE"

class OfferLauncher(
    private val appContext: Context
){
    fun launchOfferActivity(offerId: String) {
        // Ids matching neither constant fall through, and no activity is started.
        when (offerId) {
            OFFER_START_ID -> launchActivity(OfferType.START)
            OFFER_INNER_ID -> launchActivity(OfferType.INNER)
        }
    }

    private fun launchActivity(offerType: OfferType) {
        val bundle = getBundle(offerType)
        val offerActivityClass = getOfferActivityClass(offerType)
        val intent = getIntent(bundle, offerActivityClass)
        appContext.startActivity(intent)
    }

    private fun getBundle(offerType: OfferType) = Bundle().apply {
        putParcelable(OFFER_TYPE_KEY, offerType)
    }

    private fun getOfferActivityClass(offerType: OfferType): Class<*> {
        return when (offerType) {
            OfferType.START -> START_ACTIVITY_CLASS
            OfferType.INNER -> INNER_ACTIVITY_CLASS
        }
    }

    private fun getIntent(
        bundle: Bundle,
        offerActivityClass: Class<*>
    ): Intent {
        return Intent(appContext, offerActivityClass).apply {
            putExtras(bundle)
            // Assigning flags replaces any earlier ones; NEW_TASK is required when starting an
            // activity from a non-activity context such as the application one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
