/*
 * Robolectric tests of the vibrations tab: choosing today's tags, the Hz figure, and the exercise
 * list. Each exercise opens the day after the previous one was finished, and an unpaid user gets
 * the inner offer for exercise two. open seeds saved tags or finished exercises, drops the offers
 * recorded so far and opens the tab. Whether today has saved tags decides between the choose mode
 * and the exercise mode, told apart by the texts in chooseMode and exerciseMode.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.wellbeing

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.brimetor.ecosystem.domain.entity.OfferType
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise.DetailVibrationExerciseFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags.VibrationsFragment
import com.dalletix.AuraAndEnergyPhotoDetector.utils.isCurrentDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VibrationsTest {

    private fun open(paid: Boolean = false, seed: () -> Unit = {}) = startApp(paid).apply {
        seed()
        idle()
        offersOpened()
        tapBottom(R.id.vibrationsFragment)
        assertTrue(current() is VibrationsFragment)
    }

    private val chooseMode = "Select the tags"
    private val exerciseMode = "We recommend doing the exercises"

    @Test
    fun choosingTagsSavesTodayAndShowsThePercentAndTheExercises() {
        val app = open()
        assertTrue(app.hasText(chooseMode))
        assertTrue(app.hasText("Hopeful"))
        // Only part of the tags show until "more.." is tapped.
        assertFalse(app.hasText("Tired"))
        app.tapText("more..")
        assertTrue(app.hasText("Tired"))

        // Tapping Tired twice selects and then clears it, so only Calm and Happy are saved, and
        // their 12 + 22 gives the 34 Hz shown.
        app.tapText("Calm").tapText("Happy").tapText("Tired").tapText("Tired").tapText("CHOOSE").idle(1)
        val saved = savedTags().single()
        assertTrue(saved.date.isCurrentDay())
        assertEquals(listOf("Calm", "Happy"), saved.vibrationsTag.map { it.name })
        assertTrue(app.hasText(exerciseMode))
        assertTrue(app.hasText("34 Hz"))
        assertTrue(app.hasText("Exercises"))
        // Under Robolectric the banner's list fills only once the screen is shown again.
        app.tapBottom(R.id.statisticFragment).tapBottom(R.id.vibrationsFragment)
        assertTrue(app.texts().toString(), app.hasText("Morning intention") && app.hasText("34 Hz"))
    }

    @Test
    fun todaysSavedTagsShowAtOnceWithThePercentOfAllSavedDays() {
        val app = open { saveTags(daysAgo(1), "Loved" to 24); saveTags(Date(), "Calm" to 12, "Sad" to -16) }
        assertTrue(app.hasText(exerciseMode))
        assertTrue(app.hasText("Calm") && app.hasText("Sad") && !app.hasText("Loved"))
        // 20 = 24 + 12 - 16: the figure sums the tags of every saved day, while only today's tags
        // are listed.
        assertTrue(app.hasText("20 Hz"))
    }

    @Test
    fun tagsOfEarlierDaysLeaveTodayToChoose() {
        val app = open { saveTags(daysAgo(1), "Loved" to 24) }
        assertTrue(app.hasText(chooseMode))
        // With nothing saved today the choose mode shows, still with the Hz figure of earlier days
        // and no exercises.
        assertTrue(app.hasText("24 Hz"))
        assertFalse(app.hasText("Morning intention"))
    }

    @Test
    fun exerciseOneOpensItsDetailWhoseContinueFinishesItAndGoesBack() {
        val app = open { saveTags(Date(), "Calm" to 12) }
        // Exercise one is open on the first day with tags.
        assertTrue(app.hasText("Will be available tomorrow").not())
        app.tapText("Morning intention")
        assertTrue(app.current() is DetailVibrationExerciseFragment)
        assertTrue(app.hasText("Box breathing"))
        // The exercise's text scrolls, so its end can be brought into view.
        fun text() = app.nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
        // Scrolling by 10,000 px goes past the end of the exercise text.
        text().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        app.idle(1)
        // A drawn frame places the scrolled text, as on a device; a text outside the window is clipped to nothing.
        app.drawFrame()
        assertTrue(app.subtree(text()).last { it.config.getOrNull(SemanticsProperties.Text) != null }.boundsInRoot.height > 0f)

        app.tapText("Continue")
        // Continue records exercise 1 as finished and returns to the list, which then shows it
        // locked until tomorrow.
        assertEquals(listOf(1), finishedExercises())
        assertTrue(app.current() is VibrationsFragment)
        assertTrue(app.offersOpened().isEmpty())
        app.scrollLazyTo(1)
        assertTrue(app.hasText("Will be available tomorrow"))
    }

    @Test
    fun unpaidUserGetsTheOfferForExerciseTwo() {
        // Exercise one was finished yesterday, so exercise two is open today.
        val app = open { saveTags(Date(), "Calm" to 12); finishExercise(1, daysAgo(1)) }
        app.scrollLazyTo(1)
        app.tapText("Grounding walk")
        assertTrue(app.current() is DetailVibrationExerciseFragment)

        app.tapText("CONTINUE")
        assertEquals(listOf(OfferType.INNER), app.offersOpened())
        assertTrue(app.current() is DetailVibrationExerciseFragment)
        // Continue on exercise two opens the offer, stays on the detail screen and records nothing
        // new.
        assertEquals(listOf(1), finishedExercises())
    }

    @Test
    fun eachExerciseOpensTheDayAfterThePreviousWasFinished() {
        val app = open(paid = true) {
            saveTags(Date(), "Calm" to 12)
            // With 1 finished two days ago and 2 yesterday, exercise 3 is open today, but 4 is
            // not.
            finishExercise(1, daysAgo(2))
            finishExercise(2, daysAgo(1))
        }
        app.scrollLazyTo(3)
        // Exercise 4 waits for 3, which was never finished; tapping it does nothing.
        assertTrue(app.hasText("Complete the previous exercise"))
        app.tapText("Body scan")
        assertTrue(app.current() is VibrationsFragment)

        app.scrollLazyTo(2)
        app.tapText("Gratitude list")
        app.tapText("Continue")
        // Finishing 3 today records it, and 4 then shows as available tomorrow.
        assertEquals(listOf(1, 2, 3), finishedExercises())
        assertTrue(app.current() is VibrationsFragment)
        app.idle(1)
        app.scrollLazyTo(3)
        assertTrue(app.texts().toString(), app.hasText("Will be available tomorrow"))
    }
}
