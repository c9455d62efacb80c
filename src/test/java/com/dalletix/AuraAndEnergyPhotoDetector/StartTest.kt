package com.dalletix.AuraAndEnergyPhotoDetector

import com.brimetor.ecosystem.presentation.offers.OfferActivity
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment.AuraScanFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun unpaidUserGetsTheStartOfferThenTheMainScreen() {
        val app = AppRobot()
        val offer = app.nextStartedActivity()!!
        assertEquals(OfferActivity::class.java.name, offer.component!!.className)
        assertTrue(app.activity.supportFragmentManager.fragments.first().childFragmentManager
            .primaryNavigationFragment is SplashFragment)
        app.pastSplash()
        assertTrue(app.current() is AuraScanFragment)
        assertEquals(R.id.auraScanFragment, app.mainNav.currentDestination!!.id)
    }

    @Test
    fun subscriberSkipsTheOffer() {
        val app = AppRobot(paid = true)
        app.idle()
        assertTrue(generateSequence { app.nextStartedActivity() }.none { it.component?.className == OfferActivity::class.java.name })
        assertTrue(app.pastSplash().current() is AuraScanFragment)
    }
}
