package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.screen.VibrationScreen

/**
 * Design-time preview that renders VibrationScreen with no arguments.
 */
@Preview
@Composable
private fun Preview() {
    VibrationScreen()
}
