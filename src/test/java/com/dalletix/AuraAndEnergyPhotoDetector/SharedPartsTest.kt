/*
 * Checks three shared pieces on their own. The gradient progress bar and the debounced click
 * modifier each replace MainActivity's whole content through setContent. The stopwatch runs with
 * no screen, driven by advancing the main looper's clock by hand.
 */
package com.dalletix.AuraAndEnergyPhotoDetector

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalletix.AuraAndEnergyPhotoDetector.custom.GradientProgressBar
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Stopwatch
import com.dalletix.AuraAndEnergyPhotoDetector.utils.debounceClickable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The shared controls and utils, each in a screen of its own or on its own clock. */
@RunWith(RobolectricTestRunner::class)
class SharedPartsTest {

    @Test
    fun theProgressBarDrawsWithItsDefaultColours() {
        val app = AppRobot()
        // A percent far above 100 checks that the bar still composes and shows the raw value.
        app.activity.setContent { GradientProgressBar(Modifier.size(82.dp), percent = 300f) }
        app.idle(2)
        // Drawing once makes Compose place and draw the bar, so its drawing code actually runs
        // under the test.
        app.drawFrame()
        assertTrue(app.hasText("300"))
    }

    @Test
    fun aDebouncedClickIgnoresAQuickSecondClickAfterTheFirstRecomposes() {
        val app = AppRobot()
        app.activity.setContent {
            var clicks by remember { mutableStateOf(0) }
            Text("clicks $clicks", Modifier.debounceClickable { clicks++ })
        }
        app.idle()
        // idle() advances the clock by zero seconds, so the second tap lands right after the first
        // has recomposed the text to "clicks 1"; the debounce must swallow it.
        app.tapText("clicks 0").tapText("clicks 1")
        assertTrue(app.texts().toString(), app.hasText("clicks 1"))
    }

    @Test
    fun aPausedStopwatchStartsAgainWithTheTimeLeft() {
        var ended = false
        val stopwatch = Stopwatch(1000L) { ended = true }
        stopwatch.start()
        // 600 ms of a 1000 ms run: pausing here should leave 400 ms to go.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        stopwatch.pause()
        stopwatch.start()
        // Another 600 ms covers the remaining 400, so the end callback must have run, and time
        // must not read 600 + 600.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertTrue(ended)
        assertTrue("${stopwatch.time}", stopwatch.time <= 1000L)
    }
}
