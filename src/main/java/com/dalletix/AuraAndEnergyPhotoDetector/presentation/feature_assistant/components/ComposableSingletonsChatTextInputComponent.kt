/*
 * Holds a shared placeholder for the chat text field: a localized hint drawn in gray with the
 * jost_medium font.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * As a top-level value, the same lambda is reused wherever the placeholder is passed.
 */
internal val chatTextInputPlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.chat_textfield_placeholder),
        color = Color.Gray,
        fontFamily = FontFamily(Font(R.font.jost_medium))
    )
}
