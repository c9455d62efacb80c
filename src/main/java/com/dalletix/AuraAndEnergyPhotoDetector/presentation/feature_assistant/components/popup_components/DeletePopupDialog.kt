package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * RowScope receiver lets this be passed directly as a Material3 Button content slot. White text
 * needs a dark enough button background to stay readable.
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
 * Styled identically to the delete label, so any style change has to be made in both.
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
