/*
 * Draws a rounded, clickable pill with a text label, styled by bold, selected and percent inputs.
 * TagText picks the weight and font, then gets a color resource ID from getBackgroundColor, which
 * colorResource resolves.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

@Composable
fun TagText(
    modifier: Modifier = Modifier,
    text: String,
    isBold: Boolean = false,
    isSelected: Boolean = false,
    percent: Int? = null,
    onClick: (() -> Unit)? = null
) {
    val fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal
    val fontFamily = FontFamily(Font(if (isBold) R.font.jost_bold else R.font.jost_regular))

    // This holds a resource ID, not a color. For example, percent 15 with isSelected true gives
    // greenTag, while percent 15 with both flags false gives backgroundTags.
    val backgroundColor = getBackgroundColor(percent, isSelected, isBold)

    Box(
        modifier = modifier
            .background(
                colorResource(backgroundColor),
                RoundedCornerShape(20.dp)
            )
            .clickable {
                // The Box is clickable even when onClick is null; then a tap does nothing.
                onClick?.invoke()
            }
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = colorResource(id = R.color.WhiteName),
            fontSize = 14.sp,
            fontWeight = fontWeight,
            fontFamily = fontFamily
        )
    }
}

// Selected tags with a percent are coloured by its range; otherwise bold tags use the "more" background.
@Composable
private fun getBackgroundColor(
    percent: Int?,
    isSelected: Boolean,
    isBold: Boolean
) = if (percent != null && isSelected) {
    // The ranges overlap at their ends, and the branches are checked in order, so the first match
    // wins: -10 gives redTag, 0 gives orangeTag, 10 gives yellowTag, 20 gives greenTag, and 21 or
    // more gives tealTag.
    when (percent) {
        in Int.MIN_VALUE..-26 -> R.color.purpleTag
        in -25..-10 -> R.color.redTag
        in -10..0 -> R.color.orangeTag
        in 0..10 -> R.color.yellowTag
        in 10..20 -> R.color.greenTag
        else -> R.color.tealTag
    }
} else {
    // A selected tag without a percent lands here too, so isSelected alone never changes the
    // color.
    when (isBold) {
        true -> R.color.backgroundMore
        false -> R.color.backgroundTags
    }
}
