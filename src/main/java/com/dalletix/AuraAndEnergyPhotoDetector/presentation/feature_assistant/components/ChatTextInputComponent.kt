/*
 * A Compose text field that keeps its own text and sends it through a trailing icon button. The
 * text lives in remember state, so it survives recomposition but is lost when the field leaves the
 * composition. Parents can neither read nor reset it. Each keystroke replaces the state, and a
 * successful send empties it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Chat input: the send button hands the typed text to sendMessageClick and clears the field.
 * Blank text is not sent.
 */
@Composable
fun ChatTextInputComponent(
    modifier: Modifier = Modifier,
    sendMessageClick: (String) -> Unit = {}
) {
    var text by remember { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = modifier,
        placeholder = chatTextInputPlaceholder,
        trailingIcon = {
            IconButton(onClick = {
                if (text.isNotBlank()) {
                    // Sent as typed, not trimmed. For " hi " the callback receives " hi ", while "
                    // " is stopped by isNotBlank.
                    sendMessageClick(text)
                    // Cleared only after the callback returns, so the callback still sees the sent
                    // text in the field state.
                    text = ""
                }
            }) {
                // With contentDescription null, accessibility services read out no label for the
                // send button.
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null, tint = Color.White)
            }
        },
        shape = RoundedCornerShape(30),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedBorderColor = Color(0xFF892AFF),
            unfocusedBorderColor = Color(0xFFEA33B2)
        )
    )
}
