/*
 * Describes one chart bar: its label, height value and Compose fill color.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model

import androidx.compose.ui.graphics.Color

data class BarChartData(
    val columnName:String = "",
    val columnValue:Float = 0f,
    val color: Color = Color.Gray
)
