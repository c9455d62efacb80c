/*
 * Renders one collapsible statistics card for a stored vibration-tag record. StatisticItem draws a
 * tappable header with the record's date and an arrow, and flips a local isVisible flag on each
 * tap. That flag drives AnimatedVisibility around StatisticDetails, which shows a frequency line
 * through StatisticRow and wraps the record's tags with FlowRow and TagText. The expanded state
 * lives only in remembered composition state, so each card starts collapsed and is independent of
 * other cards.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.components.TagText
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants
import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate
import com.dalletix.AuraAndEnergyPhotoDetector.utils.isCurrentDay

/**
 * The totalPercent argument only matters when the record's date is the current day; for any other
 * date the details show the stored value instead.
 */
@Composable
fun StatisticItem(
    data: VibrationTagLocalData,
    color: Color = colorResource(R.color.white),
    backgroundColor: Color = colorResource(R.color.BackgroundBottomNavigation),
    totalPercent: Float? = null
) {
    // Keyed on data, so the current-day check and the later formatting run once per record rather
    // than on every recomposition.
    val isCurrentDay = remember(data) { data.date.isCurrentDay() }
    // A record from today gets the "today" string and a comma in front of the date, so its pattern
    // omits the comma that a past date's pattern carries.
    val dateFormat = remember(isCurrentDay) { if (isCurrentDay) "dd MMMM" else "dd, MMMM" }
    val formattedDate = remember(data, dateFormat) { data.date.formatDate(dateFormat) }
    // Not keyed on data, so the card starts collapsed and keeps its expanded state if a new record
    // arrives while it stays composed.
    var isVisible by remember { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.Background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because clickable comes after padding, only the content area inside the 12dp padding
        // toggles the details.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(12.dp)
                .clickable { isVisible = !isVisible },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = if (isCurrentDay) "${stringResource(R.string.today)}, $formattedDate"
                else formattedDate,
                Modifier.weight(1F),
                color = color,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.jost_bold)),
                fontWeight = FontWeight.Bold,
            )
            // The arrow points up (0°) when expanded and is turned 180° to point down when
            // collapsed.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(if (isVisible) 0F else 180F),
                tint = color,
            )
        }
        // The header and details both paint backgroundColor, while the outer Column paints the
        // Background colour, so this 1dp gap shows as a divider line.
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
        )
        AnimatedVisibility(visible = isVisible) {
            StatisticDetails(
                data = data,
                backgroundColor = backgroundColor,
                isCurrentDay = isCurrentDay,
                totalPercent = totalPercent,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StatisticDetails(
    data: VibrationTagLocalData,
    backgroundColor: Color,
    isCurrentDay: Boolean,
    totalPercent: Float?,
) {
    // Stored frequency is shown as a whole number, capped at 650
    val storedPercent = data.totalPercent.toInt()
    // toInt drops the fraction, so 437.8 becomes 437. Any result above MAX_PROGRESS_VALUE is
    // replaced by that constant.
    val frequency: Number = if (storedPercent <= VibrationProgressConstants.MAX_PROGRESS_VALUE) storedPercent else VibrationProgressConstants.MAX_PROGRESS_VALUE

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For today's record with a non-null totalPercent, the passed float is shown as is,
        // neither truncated nor capped. Otherwise the capped whole-number frequency is shown.
        // Either value is followed by the hz string.
        StatisticRow(
            stringResource(R.string.frequency_range),
            "${if (isCurrentDay && totalPercent != null) totalPercent else frequency} ${stringResource(R.string.hz)}",
        )

        FlowRow(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            // toSet drops tags equal to an earlier one and keeps first-seen order, because
            // Kotlin's toSet returns an insertion-ordered set.
            data.vibrationsTag.toSet().forEach { tag ->
                TagText(
                    modifier = Modifier.padding(bottom = 14.dp),
                    text = tag.name,
                    isSelected = tag.selected,
                    percent = tag.percent,
                )
            }
        }
    }
}

@Composable
private fun StatisticRow(text: String, subText: String) {
    // The label takes all remaining width through weight, which pushes the value text to the end
    // of the row at its natural size.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            Modifier
                .padding(8.dp)
                .weight(1F),
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            fontWeight = FontWeight.Normal
        )

        Text(
            text = subText,
            Modifier
                .padding(8.dp),
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
@Preview
fun Preview() {
    // Uses a default-constructed record with the default colours and no totalPercent, so the
    // details fall back to the stored frequency.
    StatisticItem(data = VibrationTagLocalData())
}
