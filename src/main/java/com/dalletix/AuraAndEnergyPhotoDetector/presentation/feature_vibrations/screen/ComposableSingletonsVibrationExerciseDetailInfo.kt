/*
 * Supplies a reusable composable lambda that draws the localized finish label in Jost Bold at
 * 17sp, for use as the content of a button in the vibration exercise detail.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * Holds the content of the finish button shown in the vibration exercise detail.
 */
object ComposableSingletonsVibrationExerciseDetailInfo {
    /**
     * The RowScope receiver matches the content slot type of Material3 Button, so the lambda can
     * be passed there directly, and keeping it in a val lets every use share one lambda instance.
     */
    internal val finishButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.finish),
            fontFamily = FontFamily(Font(R.font.jost_bold)),
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp
        )
    }
}
