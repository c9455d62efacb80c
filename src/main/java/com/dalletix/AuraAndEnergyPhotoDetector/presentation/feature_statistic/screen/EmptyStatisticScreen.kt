/*
 * Shows a full-screen placeholder for when there are no statistics: an icon above a short message,
 * both in the same translucent white color resource.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

@Composable
fun EmptyStatisticScreen() {

    // Fills the available space and centers its children both ways, so the placeholder sits in the
    // middle of whatever hosts it.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative: with a null contentDescription, accessibility services skip it
        // and announce only the message.
        Icon(
            painter = painterResource(id = R.drawable.ic_empty_statistic),
            contentDescription = null,
            tint = colorResource(id = R.color.white30)
        )
        // The 8dp padding separates the message from the icon.
        Text(
            text = stringResource(id = R.string.no_statistic_yet),
            modifier = Modifier
                .padding(8.dp),
            color = colorResource(id = R.color.white30),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular))
        )
    }
}
