/*
 * Supplies a single Continue label for an error popup's row-scoped button slot: centred black bold
 * text at 24sp, read from the ContinueButton string resource.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components

import androidx.compose.foundation.layout.RowScope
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
 * TextAlign.Center centres lines only within the Text's own bounds; where the Text sits inside the
 * button is decided by the row around it.
 */
internal val errorContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text =  stringResource(id = R.string.ContinueButton),
        textAlign = TextAlign.Center,
        color = Color.Black,
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.jost_bold)),
        lineHeight = 30.sp
    )
}
