/*
 * Shows usage statistics as a period-switchable bar chart with a detail list beneath it. The
 * composable holds two pieces of state, the selected period and a page offset, and passes both
 * into getBarData, which supplies the data for the chart. The tab bar receives the period state,
 * and the date picker row receives both states. Whenever either state changes, the chart data is
 * fetched again and the lazy list is rebuilt around the new result. An empty result shows a
 * separate empty screen instead.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.custom.Tabs
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.components.StatisticItem
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ChartData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants
import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate
import unnamed.BarChart

/**
 * With all defaults, getBarData returns EmptyDataItem, so the caller must supply it before any
 * chart can appear.
 */
@Composable
fun StatisticScreen(
    modifier: Modifier = Modifier,
    getBarData: (period: Int, dateOffset: Int) -> ChartData = { _, _ -> ChartData.EmptyDataItem },
    allSavedTagList: List<VibrationTagLocalData> = emptyList(),
    isPurchased:Boolean=false,
    openOfferScreen: () -> Unit={},
    totalPercent:Float?=null
) {
    // Holds the selected period and starts at 0. The tab bar and the date picker read this same
    // state object.
    val chartPeriod = remember { mutableStateOf(0) }
    // The labels follow the order week, month, year. The tab bar receives them alongside the
    // period state.
    val tabList = listOf(
        stringResource(R.string.week),
        stringResource(R.string.month),
        stringResource(R.string.year)
    )
    // The page offset starts over whenever the selected period changes
    val dateOffset = remember(chartPeriod.value) { mutableStateOf(0) }
    // The data is re-fetched only when the period or the offset changes. For example, with period
    // p and offset 0, one tap on the left arrow gives getBarData(p, -1).
    val chartData = remember(chartPeriod.value, dateOffset.value) {
        getBarData(chartPeriod.value, dateOffset.value)
    }

    // The screen background colour is also used as the Scaffold container colour.
    val color =colorResource(R.color.Background)
    Scaffold(
        topBar = { Tabs(chartPeriod, tabList,isPurchased,openOfferScreen) },
        modifier = modifier,
        containerColor=color
    ) { padding ->
        when (chartData) {
            is ChartData.EmptyDataItem -> EmptyStatisticScreen()
            is ChartData.BarChartDataItem -> {
                // Several keys are state objects rather than their values. chartData still changes
                // with the period and the offset, so the lambda is rebuilt whenever a new result
                // arrives.
                val content: LazyListScope.() -> Unit =
                    remember(chartData, chartPeriod, dateOffset,totalPercent) {
                        {
                            // The first row is the period label with arrows that move the offset
                            // back or forward.
                            item {
                                DatePickerForChart(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 26.dp, vertical = 16.dp),
                                    chartData,
                                    chartPeriod,
                                    dateOffset
                                )
                            }

                            item {

                                // The chart's height is fixed at 300dp inside the list.
                                BarChart(
                                    dataList = chartData.barData,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(20.dp)
                                        .height(300.dp),
                                    color = colorResource(id = R.color.GrayName)
                                )
                            }
                            // Each statistic entry is rendered with the same totalPercent.
                            items(chartData.statisticItem) {
                                StatisticItem(it, totalPercent=totalPercent)
                            }

                        }
                    }
                // Only the top inset from the Scaffold is applied, so the list begins below the
                // tab bar.
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(top = padding.calculateTopPadding())
                        .scrollable(
                            state = rememberScrollState(),
                            orientation = Orientation.Vertical
                        ),
                    content = content
                )
            }
            else->{}
        }


    }
}

@Composable
private fun DatePickerForChart(
    modifier: Modifier,
    chartData: ChartData.BarChartDataItem,
    chartPeriod: MutableState<Int>,
    dateOffset: MutableState<Int>,
) {
    // The label depends on the period. A week shows a day-and-month range, a month shows its month
    // and year, and a year shows only the year. If the period matches none of these constants, the
    // label is empty.
    val displayDate = when (chartPeriod.value) {
        VibrationProgressConstants.WEEK -> formatDate(chartData.dateRange.first, "dd MMMM") + " - " + formatDate(
            chartData.dateRange.second,
            "dd MMMM"
        )
        VibrationProgressConstants.MONTH -> formatDate(chartData.dateRange.first, "MMMM yyyy")
        VibrationProgressConstants.YEAR -> formatDate(chartData.dateRange.first, "yyyy")
        else -> ""
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This callback is keyed on the state object. A period change creates a new offset state,
        // so the arrow rebuilds its callback and writes to the current state.
        val onClick = remember(dateOffset) { { dateOffset.value -= 1 } }
        Icon(
            painterResource(id = R.drawable.ic_arrow_up), contentDescription = null,
            modifier = Modifier
                .rotate(-90f)
                .align(Alignment.CenterVertically)
                .clickable(
                    onClick = onClick
                ),
            tint = colorResource(R.color.white)
        )
        // The weight makes the label fill the space between the arrows, which keeps the two arrows
        // at the row's edges.
        Text(
            text = displayDate,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            textAlign = TextAlign.Center
        )
        // Moves to the next page by one. Unlike the left arrow, it has no upper limit here.
        val onIncreaseClick = remember(dateOffset) { { dateOffset.value += 1 } }
        Icon(
            painterResource(id = R.drawable.ic_arrow_up), contentDescription = null,
            modifier = Modifier
                .rotate(90f)
                .align(Alignment.CenterVertically)
                .clickable(
                    onClick = onIncreaseClick
                ),
            tint = colorResource(R.color.white)
        )
    }
}


/**
 * Uses only the defaults, so the preview renders the empty statistics state.
 */
@Preview
@Composable
fun Preview() {
    StatisticScreen()
}
