/*
 * Shows a Material 3 delete confirmation dialog and provides two label lambdas styled for a
 * button's RowScope content slot. Tapping outside the dialog, pressing back and the Cancel button
 * all go to the one onDismissRequest callback. Only the Delete button calls onConfirmation. The
 * dialog keeps no visibility state, so it stays on screen until the caller stops composing it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * Label for a row-scoped button slot. The text is read from a string resource, so it follows the
 * app's locale, and the font is loaded from a bundled font resource.
 */
internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text =  stringResource(id = R.string.DeleteButton),
        color = Color.White,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.jost_semi_bold)),
        lineHeight = 20.sp
    )
}

/**
 * Same styling as deleteButtonContent; only the string resource differs.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text =  stringResource(id = R.string.CancelButton),
        color = Color.White,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.jost_semi_bold)),
        lineHeight = 20.sp
    )
}

/**
 * Colour of the dialog's Delete and Cancel labels, the same white as the button contents above.
 */
internal val iconColor = Color.White

@Composable
fun DeletePopupDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onConfirmation
            ) {
                // These labels are fixed literals, not the string resources read by
                // deleteButtonContent and cancelButtonContent.
                Text("Delete", color = iconColor)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text("Cancel", color = iconColor)
            }
        },
        title = {
            Text(
                text = dialogTitle,
                color = Color.White,
                fontSize = 19.sp,
                fontFamily = FontFamily(Font(R.font.jost_bold)),
                lineHeight = 22.sp
            )
        },
        text = {
            Text(
                text = dialogText,
                color = Color(0xFF747474),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.jost_semi_bold)),
                lineHeight = 20.sp
            )
        },
        containerColor = Color(0xFF040413)
    )
}
