/*
 * Defines four Compose text styles for the aura texts, using regular, medium and semi-bold Jost
 * fonts at sizes from 14 to 18 sp. Each is created once, when the object is first accessed, and
 * then shared.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * Text styles of the saved aura results screen (AuraComponents).
 */
object StylesAuraTexts {
    val emptyDescription = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        fontSize = 16.sp,
        color = Color.White
    )
    /**
     * The only grey style; it has the same 14 sp size as titleDetail, which is white.
     */
    val titleMainColor = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        fontSize = 14.sp,
        color = Color.Gray
    )
    val nameColor = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_semi_bold)),
        fontSize = 18.sp,
        color = Color.White
    )
    val titleDetail = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_medium)),
        fontSize = 14.sp,
        color = Color.White
    )
}
