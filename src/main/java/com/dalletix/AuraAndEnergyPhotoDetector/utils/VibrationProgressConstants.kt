/*
 * Holds constants and color tables. The two composable functions return fraction-to-color stop
 * arrays read from color resources, with fractions rising from 0 to 1, so they can only be called
 * from composition.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.dalletix.AuraAndEnergyPhotoDetector.R

object VibrationProgressConstants {
    const val WEEK=0
    const val MONTH = 1
    const val YEAR = 2
    const val MAX_PROGRESS_VALUE  = 650f
    const val AvailableExerciseID = 1

    @Composable
    fun getColorStops() = arrayOf(
        0f to colorResource(R.color.blackTag),
        0.1f to colorResource(R.color.redTag),
        0.3f to colorResource(R.color.orangeTag),
        0.4f to colorResource(R.color.yellowTag),
        0.6f to colorResource(R.color.greenTag),
        0.8f to colorResource(R.color.tealTag),
        0.9f to colorResource(R.color.purpleTag),
        1f to colorResource(R.color.blackTag)
    )

    @Composable
    fun getBackgroundStrokeColor() =  arrayOf(
        0f to colorResource(R.color.white5),
        0.3f to colorResource(R.color.white10),
        0.7f to colorResource(R.color.white20),
        1f to colorResource(R.color.white30)
    )

    /**
     * Thresholds are checked from highest down and the first match wins. For example, 300 fails >=
     * 500 but passes >= 250, giving Color(111,240,79), while zero or below gives Color(57,3,105).
     */
    fun colorsForColumnChart(percent: Float): Color {
        return when {
            (percent >= 500f) -> Color(79,181,240)
            (percent >= 250f) -> Color(111,240,79)
            (percent >= 100f) -> Color(240,219,79)
            (percent >= 50f) -> Color(240,159,79)
            (percent > 0f) -> Color(218,26,68)
            (percent <= 0f) -> Color(57,3,105)
            else -> {
                    // Reached only for NaN, because every other value meets one of the conditions
                    // above.
                    Color(57,3,105)
            }
        }
    }
}
