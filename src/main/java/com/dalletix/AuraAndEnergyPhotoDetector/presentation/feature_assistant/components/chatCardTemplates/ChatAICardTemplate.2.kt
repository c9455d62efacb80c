package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * Composable lambdas for the "Select" (aiCardSelectLabel) and "Delete" (aiCardDeleteLabel)
 * button labels in the AI card template.
 */
internal val aiCardSelectLabel: @Composable (() -> Unit) = {
    // ===================================================================
    // "Select" button — white text on the card
    // ===================================================================
    Text(
        text = stringResource(id = R.string.SelectButton),
        color = Color.White,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        textAlign = TextAlign.Start,
        lineHeight = 24.sp,
    )
}

/**
 * Matches aiCardSelectLabel in size, font, alignment and 24sp line height (1.5 × the 16sp text),
 * so the two labels render the same size; only the color differs. The leading FF in 0xFFE4102A is
 * the alpha byte, keeping the red fully opaque. cardDeleteLabel repeats this exactly for user
 * cards.
 */
internal val aiCardDeleteLabel: @Composable (() -> Unit) = {
    // ===================================================================
    // "Delete" button — red text on the card
    // ===================================================================
    Text(
        text = stringResource(id = R.string.DeleteButton),
        color = Color(0xFFE4102A),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        textAlign = TextAlign.Start,
        lineHeight = 24.sp,
    )
}
