package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R

// Label shown on the chat history delete action.
internal val deleteButtonLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.DeleteButton),
        color = Color(0xFFE4102A),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.jost_regular)),
        textAlign = TextAlign.Start,
        lineHeight = 24.sp
    )
}
