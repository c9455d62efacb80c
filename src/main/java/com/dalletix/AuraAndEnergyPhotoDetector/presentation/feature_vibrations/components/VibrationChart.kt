/*
 * Renders a vibration reading as a row, with a gradient progress bar on the left and an optional
 * bold title and lighter description stacked in a padded column to its right. The bar's maximum
 * and default colour stops come from VibrationProgressConstants. Each text line is drawn only when
 * its string is non-null, so callers can show the bar alone.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.custom.GradientProgressBar
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants

/**
 * percent is forwarded unchanged, null included, to GradientProgressBar, with MAX_PROGRESS_VALUE
 * as its max. colorStops defaults to the shared stops from VibrationProgressConstants.
 */
@Composable
fun VibrationChart(
    modifier: Modifier = Modifier,
    modifierProgress: Modifier = Modifier,
    titleHelperText: String? = null,
    descriptionHelperText: String? = null,
    percent: Float? = null,
    colorStops: Array<Pair<Float, Color>> = VibrationProgressConstants.getColorStops()
) {
    // Top alignment keeps the title level with the top of the bar instead of centring the text
    // against it.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // modifierProgress applies only to the bar, while modifier applies to the whole row.
        GradientProgressBar(
            modifier = modifierProgress,
            percent = percent,
            max = VibrationProgressConstants.MAX_PROGRESS_VALUE,
            colorStops = colorStops,
            strokeWidth = 8.dp
        )
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // A null title skips the Text entirely, so no empty line takes up space.
            titleHelperText?.let {
                Text(text = it,
                    color = colorResource(id = R.color.WhiteName),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.jost_bold)))
            }
            descriptionHelperText?.let {
                Text(text = it,
                    color = colorResource(id = R.color.white80),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.jost_regular)))
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Uses every default: no text, a null percent and the default colour stops.
    VibrationChart()
}
