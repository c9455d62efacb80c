/*
 * Checks the start path with AppRobot, which runs MainActivity under Robolectric. An unpaid launch
 * starts OfferActivity and shows the splash before the scan screen, while a subscribed launch
 * starts no offer. A further test confirms the activity's ViewModelProvider can build each listed
 * ViewModel. Results are read from the fragment hosts and from the application's record of started
 * intents.
 */
package com.dalletix.AuraAndEnergyPhotoDetector

import androidx.lifecycle.ViewModelProvider
import com.brimetor.ecosystem.presentation.offers.OfferActivity
import com.brimetor.ecosystem.presentation.offers.OfferEcosystemViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment.AffirmationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.ecosystem.StoreOperationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantChatViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment.AssistantViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history.ChatHistoryViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment.StatisticViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise.DetailVibrationExerciseViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.rateus.RateUsViewModel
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
        // The offer starts during start-up, before the splash ends; nextStartedActivity removes
        // and returns the earliest recorded start, so the offer must be the first one.
        val offer = app.nextStartedActivity()!!
        assertEquals(OfferActivity::class.java.name, offer.component!!.className)
        // Before the clock passes the splash timer, the top-level host's primary fragment is still
        // the splash.
        assertTrue(app.activity.supportFragmentManager.fragments.first().childFragmentManager
            .primaryNavigationFragment is SplashFragment)
        app.pastSplash()
        assertTrue(app.current() is AuraScanFragment)
        // The nested host under the bottom navigation must also report the scan destination, not
        // only show its fragment.
        assertEquals(R.id.auraScanFragment, app.mainNav.currentDestination!!.id)
    }

    @Test
    fun hiltFactoryBuildsEveryViewModel() {
        val app = AppRobot().pastSplash()
        // provider[it] returns the activity-scoped instance or creates one with the activity's
        // default factory; a class the factory cannot build throws and fails the test.
        val provider = ViewModelProvider(app.activity)
        listOf(
            StoreOperationViewModel::class.java, RateUsViewModel::class.java, OfferEcosystemViewModel::class.java,
            AffirmationViewModel::class.java, AssistantViewModel::class.java, AssistantChatViewModel::class.java,
            ChatHistoryViewModel::class.java, StatisticViewModel::class.java, VibrationViewModel::class.java,
            DetailVibrationExerciseViewModel::class.java
        ).forEach { assertTrue(it.isInstance(provider[it])) }
    }

    @Test
    fun subscriberSkipsTheOffer() {
        // The purchase is recorded before the activity exists, so start-up already sees the
        // subscription.
        val app = AppRobot(paid = true)
        app.idle()
        // Drains every recorded start until nextStartedActivity returns null; none may target
        // OfferActivity.
        assertTrue(generateSequence { app.nextStartedActivity() }.none { it.component?.className == OfferActivity::class.java.name })
        assertTrue(app.pastSplash().current() is AuraScanFragment)
    }
}
