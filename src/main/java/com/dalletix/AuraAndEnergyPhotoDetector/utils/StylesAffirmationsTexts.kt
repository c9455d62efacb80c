/*
 * Defines three Compose text styles for the affirmation texts, all in the Jost bold font resource
 * and varying only in size and colour. Because they are properties of an object, they are built
 * once on first access, and every caller shares the same instances.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * Text styles of the affirmation screen (AffirmetionsComponents).
 */
object StylesAffirmationsTexts {
    val titleAffirmation = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_bold)),
        fontSize = 24.sp,
        color = Color.Black
    )
    val titleHintAffirmation = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_bold)),
        fontSize = 20.sp,
        color = Color.Black
    )
    val titleTapAffirmation = TextStyle(
        fontFamily = FontFamily(Font(R.font.jost_bold)),
        fontSize = 24.sp,
        color = Color.White
    )
}
