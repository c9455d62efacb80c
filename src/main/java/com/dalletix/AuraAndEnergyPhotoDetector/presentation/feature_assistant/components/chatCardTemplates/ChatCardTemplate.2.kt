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
 * Composable lambdas for the "Select" (cardSelectLabel) and "Delete" (cardDeleteLabel)
 * button labels in the user card template.
 */
internal val cardSelectLabel: @Composable (() -> Unit) = {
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
 * Same style as cardSelectLabel apart from the opaque red (alpha byte FF); the 24sp line height is
 * 1.5 × the 16sp text. aiCardDeleteLabel is an exact copy for AI cards, so a style change made
 * here alone makes the two card kinds' Delete labels differ.
 */
internal val cardDeleteLabel: @Composable (() -> Unit) = {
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
