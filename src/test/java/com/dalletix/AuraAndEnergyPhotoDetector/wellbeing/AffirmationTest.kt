/*
 * Robolectric tests of the affirmation tab: an unpaid user's tap, the 24-hour lock and its
 * countdown, unlimited taps for subscribers, and buying from the countdown's offer. open starts
 * the app, calls offersOpened once and drops its result, then opens the tab. Later offersOpened
 * calls are then expected to list only offers opened during the test. The lock's end time is read
 * and written through the shared-preferences repository as the calendar value.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.wellbeing

import com.android.billingclient.api.BillingClient
import com.brimetor.ecosystem.domain.entity.OfferType
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.di.SharedPrefsRepositoryHiltDiModule
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment.AffirmationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AffirmationTest {

    private fun open(paid: Boolean) = startApp(paid).apply {
        offersOpened()
        tapBottom(R.id.affirmationFragment)
        assertTrue(current() is AffirmationFragment)
    }

    /**
     * An affirmation counts as shown when an entry of the affirmation string array is on screen;
     * the list size tells how many are.
     */
    private fun AppRobot.affirmations() = activity.resources.getStringArray(R.array.affirmation_list)
        .filter { hasText(it) }

    private fun AppRobot.prefs() = SharedPrefsRepositoryHiltDiModule.provideSharedPrefsRepository(activity)

    @Test
    fun unpaidTapShowsAnAffirmationThenTheCountdownAndTheInnerOffer() {
        val app = open(paid = false)
        app.tapOn("Tap to get your affirmation")
        assertEquals(1, app.affirmations().size)

        app.tapOn(app.affirmations().single())
        // Tapping the shown affirmation as an unpaid user opens the inner offer exactly once.
        assertEquals(listOf(OfferType.INNER), app.offersOpened())
        app.idle(1)
        assertTrue(app.hasText("NEXT AFFIRMATION IN"))
        // "23:59:5" matches the countdown about a second after a 24-hour lock starts, whatever the
        // last digit is.
        assertTrue(app.texts().toString(), app.hasText("23:59:5"))
    }

    @Test
    fun subscriberTapsWithoutLimit() {
        val app = open(paid = true)
        app.tapOn("Tap to get your affirmation")
        repeat(3) {
            val shown = app.affirmations()
            assertEquals(1, shown.size)
            app.tapOn(shown.single())
            app.idle(1)
        }
        assertEquals(1, app.affirmations().size)
        assertTrue(app.offersOpened().isEmpty())
        // A subscriber's taps set no lock, so the stored calendar value stays 0.
        assertEquals(0L, app.prefs().getCalendarValue())
    }

    @Test
    fun aTapAfterBuyingFromTheCountdownsOfferStopsTheCountdown() {
        val app = open(paid = false)
        app.tapOn("Tap to get your affirmation")
        app.tapOn(app.affirmations().single())
        // The offer covers the screen while the user buys, then the screen comes back.
        app.controller.pause().stop()
        BillingClient.recordPurchaseForTest("3monthssub")
        // The loop gives the purchase real time to reach the app while the activity is stopped.
        repeat(50) { Thread.sleep(20); app.idle() }
        app.controller.start().resume()
        app.idle()
        app.tapOn("NEXT AFFIRMATION IN")
        // If the countdown tap already showed an affirmation, that affirmation is tapped;
        // otherwise the tap text is.
        app.tapOn(app.affirmations().singleOrNull() ?: "Tap to get your affirmation")
        val shown = app.affirmations().single()
        // The countdown's end would put the tap text back over the affirmation.
        ShadowLooper.idleMainLooper(25, TimeUnit.HOURS)
        app.idle()
        // After 25 hours the same single affirmation must still show, so the countdown is no
        // longer running.
        assertEquals(listOf(shown), app.affirmations())
    }

    @Test
    fun theLockLastsTwentyFourHoursAndEndsWithItsCountdown() {
        val app = open(paid = false)
        val before = System.currentTimeMillis()
        app.tapOn("Tap to get your affirmation")
        // The stored value is the lock's end time; it must be 24 hours after the tap, with 5
        // seconds allowed for the test's own run.
        val until = app.prefs().getCalendarValue() - before
        assertTrue("$until", until in TimeUnit.HOURS.toMillis(24)..TimeUnit.HOURS.toMillis(24) + 5_000)

        // Coming back while locked: the countdown shows at once and a tap opens the offer.
        app.tapBottom(R.id.vibrationsFragment).tapBottom(R.id.affirmationFragment).idle(1)
        assertTrue(app.hasText("NEXT AFFIRMATION IN"))
        app.tapOn("NEXT AFFIRMATION IN")
        assertEquals(listOf(OfferType.INNER), app.offersOpened())

        // When the lock ends the card asks for a tap again, and the tap gives an affirmation.
        app.prefs().saveCalendarValue(System.currentTimeMillis() + 60_000)
        app.tapBottom(R.id.vibrationsFragment).tapBottom(R.id.affirmationFragment).idle(1)
        assertTrue(app.texts().toString(), app.hasText("NEXT AFFIRMATION IN"))
        // Idling 61 goes past the end set 60,000 ms ahead, so the countdown must be gone.
        app.idle(61)
        assertFalse(app.hasText("NEXT AFFIRMATION IN"))
        app.tapOn("Tap to get your affirmation")
        assertEquals(1, app.affirmations().size)
        assertTrue(app.offersOpened().isEmpty())
    }
}
