package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.popup_components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R
import java.util.Locale

/**
 * Plain composable, not a RowScope lambda, so it suits slots like IconButton content. A null
 * contentDescription means accessibility services skip this image.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_close_white_30),
        contentDescription = null,
        modifier = Modifier.size(30.dp)
    )
}

/**
 * Locale.ROOT keeps the uppercasing the same whatever the device locale. For example, Turkish "i"
 * becomes "I", not dotted "İ". Line height equals the 20.sp font size, so there is no extra
 * leading.
 */
internal val limitContinueButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text =  stringResource(id = R.string.ContinueButton).toUpperCase(Locale.ROOT),
        textAlign = TextAlign.Center,
        color = Color.White,
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.jost_bold)),
        lineHeight = 20.sp
    )
}
