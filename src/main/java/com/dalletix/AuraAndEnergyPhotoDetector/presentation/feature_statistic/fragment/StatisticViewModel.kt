/*
 * Loads saved vibration tags from DataManager into Compose state and turns them into bar-chart
 * data for week, month and year tabs. getAllTagList refills the list and recomputes the capped
 * total; it runs once at construction and must run again before charts reflect new tags, because
 * every collector reads only _allSavedTag. getChartData picks a collector by tab, and
 * chartDataPage shifts the period from today (0 is current, -1 previous). Each collector walks the
 * period's days or months on a Monday-first Calendar, matches tags by formatted date and returns
 * bars, the period's tags newest first, and the date range.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel

import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.BarChartData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ChartData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants
import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

@HiltViewModel
class StatisticViewModel @Inject constructor(
    private val dataManager: DataManager,
) : ViewModel() {

    /**
     * Snapshot-state list, so Compose readers of allSavedTagList recompose whenever getAllTagList
     * replaces its contents.
     */
    private val _allSavedTag = mutableStateListOf<VibrationTagLocalData>()
    val allSavedTagList: List<VibrationTagLocalData> = _allSavedTag

    /**
     * Stays null until at least one tag is loaded; if the list later becomes empty the previous
     * value is left as it was.
     */
    private val _totalPercentVibration = mutableStateOf<Float?>(null)
    val totalPercentVibration: State<Float?> = _totalPercentVibration

    init {
        getAllTagList()
    }

    private fun updateVibrationBarData(){
        // The guard is required because reduce throws on an empty list.
        if (_allSavedTag.isNotEmpty()) {
            // Sum of all saved totals, capped at 650
            _totalPercentVibration.value = _allSavedTag
                .map { item -> item.totalPercent }
                .reduce { acc, it -> acc + it }
                .let {
                    if (it >= VibrationProgressConstants.MAX_PROGRESS_VALUE) {
                        VibrationProgressConstants.MAX_PROGRESS_VALUE
                    } else {
                        it
                    }
                }
        }
    }

    fun getAllTagList() {
        // Clearing first keeps repeated reloads from duplicating entries.
        _allSavedTag.clear()
        _allSavedTag.addAll(dataManager.getSavedTags())
        updateVibrationBarData()
    }

    /**
     * Any tab value other than WEEK, MONTH or YEAR falls back to the week chart.
     */
    fun getChartData(selectedTabPage: Int, chartDataPage: Int): ChartData {
        return when (selectedTabPage) {
            VibrationProgressConstants.WEEK -> collectWeekChartData(chartDataPage)
            VibrationProgressConstants.MONTH -> collectMonthChartData(chartDataPage)
            VibrationProgressConstants.YEAR -> collectYearChartData(chartDataPage)
            else -> collectWeekChartData(chartDataPage)
        }
    }

    private fun collectWeekChartData(chartDataPage: Int): ChartData {
        if (_allSavedTag.isEmpty()) return ChartData.EmptyDataItem

        val barDataList = mutableListOf<BarChartData>()
        val listOfVibrationTagsPerWeek = mutableListOf<VibrationTagLocalData>()

        // Only the hour is reset; minutes and seconds keep the current time, which day matching
        // ignores since it compares dd.MM.yyyy strings.
        val calendar = Calendar.getInstance().also {
            it.firstDayOfWeek = Calendar.MONDAY
            it.set(Calendar.HOUR_OF_DAY, 0)
        }

        // Shifts by whole weeks; a lenient Calendar carries an out-of-range WEEK_OF_MONTH into the
        // neighbouring month, so page -1 from the first week still lands one week back.
        calendar.set(Calendar.WEEK_OF_MONTH, calendar.get(Calendar.WEEK_OF_MONTH) + chartDataPage)
        // With Monday as first day of week, this lands on the Monday of the shifted week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val startWeekDate = calendar.time

        // Day 8 stands for the Sunday that closes the Monday-based week
        calendar.set(Calendar.DAY_OF_WEEK, 8)
        // Hour 23 keeps the interval end on that Sunday, just before its midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        val lastWeekDate = calendar.time

        // Calendar.MONDAY is 2, so 2..8 always yields exactly seven bars, Monday first.
        for (weekDay in 2..8) { // Monday..Sunday
            calendar.set(Calendar.DAY_OF_WEEK, weekDay)
            val currentDate = calendar.time

            // If several tags share a day, only the first one in the list counts.
            val tagItem = _allSavedTag.firstOrNull {
                it.date.formatDate("dd.MM.yyyy") == currentDate.formatDate("dd.MM.yyyy")
            }

            // Days without a tag still get a zero-valued bar.
            val currentTotalPercent = tagItem?.totalPercent ?: 0f

            barDataList.add(
                BarChartData(
                    columnName = currentDate.formatDate("EE"),
                    columnValue = currentTotalPercent,
                    color = VibrationProgressConstants.colorsForColumnChart(currentTotalPercent)
                )
            )
            // The statistic list holds at most one tag per day, only for matched days.
            tagItem?.let { listOfVibrationTagsPerWeek.add(it) }
        }

        return ChartData.BarChartDataItem(
            barData = barDataList,
            statisticItem = listOfVibrationTagsPerWeek.sortedByDescending { it.date },
            dateRange = startWeekDate to lastWeekDate
        )
    }

    private fun collectMonthChartData(chartDataPage: Int): ChartData {
        if (_allSavedTag.isEmpty()) return ChartData.EmptyDataItem

        val barDataList = mutableListOf<BarChartData>()

        val calendar = Calendar.getInstance().also {
            it.firstDayOfWeek = Calendar.MONDAY
            it.set(Calendar.HOUR_OF_DAY, 0)
        }

        val monthNumber = calendar.get(Calendar.MONTH)

        // Day is set to 1 before shifting the month, so a date such as 31 January moved one month
        // forward gives 1 February instead of overflowing into March.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, monthNumber + chartDataPage)

        // getLastDayOfMonth works on a copy, so calendar stays on day 1 for the loop below.
        val lastDate = getLastDayOfMonth(calendar)
        // Rebuilt from a fresh Calendar with the same shift, giving the first day of the same
        // month.
        val firstDate = getFirstDayOfMonth(chartDataPage)

        // lastDate has the same time of day as calendar, so the comparison includes the last day;
        // a 30-day month yields 30 bars.
        while (calendar.time <= lastDate) {
            val currentDate = calendar.time

            val tagItem = _allSavedTag.firstOrNull {
                it.date.formatDate("dd.MM.yyyy") == currentDate.formatDate("dd.MM.yyyy")
            }

            val currentTotalPercent = tagItem?.totalPercent ?: 0f

            barDataList.add(
                BarChartData(
                    columnName = currentDate.formatDate("dd"),
                    columnValue = currentTotalPercent,
                    color = VibrationProgressConstants.colorsForColumnChart(currentTotalPercent)
                )
            )
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Unlike the week chart, every tag in the month is listed, including several on one day.
        val dataList = _allSavedTag
            .filter { it.date.formatDate("yyyyMM") == firstDate.formatDate("yyyyMM") }
            .sortedByDescending { it.date }

        return ChartData.BarChartDataItem(
            barData = barDataList,
            statisticItem = dataList,
            dateRange = firstDate to lastDate
        )
    }

    private fun collectYearChartData(chartDataPage: Int): ChartData {
        if (_allSavedTag.isEmpty()) return ChartData.EmptyDataItem

        val calendar = Calendar.getInstance().also {
            it.firstDayOfWeek = Calendar.MONDAY
            it.set(Calendar.HOUR_OF_DAY, 0)
        }

        val yearNumber = calendar.get(Calendar.YEAR)

        calendar.set(Calendar.YEAR, yearNumber + chartDataPage)

        val barDataList = mutableListOf<BarChartData>()

        for (month in FIRST_MONTH until LAST_MONTH) {
            // Reset to the 1st each pass because the previous pass moved calendar to the end of
            // its month.
            calendar.set(calendar.get(Calendar.YEAR), month, 1)
            val currentDate = calendar.time

            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)

            val nextMonthDate = calendar.time

            val listOfVibrationTags = _allSavedTag
                .filter { it.date.formatDate("yyyyMM") == currentDate.formatDate("yyyyMM") }

            // A bar sums each tag's mean vibration percent rather than totalPercent; tags with
            // percents [40, 60] and [80] give 50 + 80 = 130.
            val totalPercent = listOfVibrationTags.fold(0.0) { acc, model ->
                acc + model.vibrationsTag.map { it.percent }.average()
            }
                .toFloat()

            barDataList.add(
                BarChartData(
                    columnName = currentDate.formatDate("MMM").take(3),
                    columnValue = totalPercent,
                    color = VibrationProgressConstants.colorsForColumnChart(totalPercent)
                )
            )
        }

        // Both helpers mutate calendar; after the loop it still holds the target year, so the last
        // date is 31 December and then the first is 1 January of that year.
        val lastYearDate = getLastMonthInYear(calendar)
        val firstYearDate = getFirstMonthInYear(calendar)

        val dataList = _allSavedTag
            .filter { it.date.formatDate("yyyy") == firstYearDate.formatDate("yyyy") }
            .sortedByDescending { it.date }

        return ChartData.BarChartDataItem(
            barData = barDataList,
            statisticItem = dataList,
            dateRange = firstYearDate to lastYearDate
        )
    }

    private fun getFirstDayOfMonth(chartDataPage: Int): Date {
        val calendar = Calendar.getInstance().also {
            it.set(Calendar.HOUR_OF_DAY, 0)
        }

        val nextDate = calendar.run {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.MONTH, calendar.get(Calendar.MONTH) + chartDataPage)
            time
        }
        return nextDate
    }

    /**
     * Copies the time into a separate Calendar so the caller's instance is untouched; day 1 plus
     * one month minus one day gives the month's last day, e.g. 1 February becomes the last day of
     * February.
     */
    private fun getLastDayOfMonth(calendar: Calendar): Date {
        val tempCalendar = Calendar.getInstance().also {
            it.set(Calendar.HOUR_OF_DAY, 0)
        }

        tempCalendar.time = calendar.time
        tempCalendar.add(Calendar.MONTH, 1)
        tempCalendar.add(Calendar.DAY_OF_MONTH, -1)

        return tempCalendar.time
    }

    /**
     * LAST_MONTH - 1 is December in Calendar's zero-based months.
     */
    private fun getLastMonthInYear(calendar: Calendar): Date {
        calendar.set(calendar.get(Calendar.YEAR), LAST_MONTH - 1, 1)
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.time
    }

    private fun getFirstMonthInYear(calendar: Calendar): Date {
        calendar.set(calendar.get(Calendar.YEAR), FIRST_MONTH, 1)
        return calendar.time
    }

    companion object {
        /**
         * Zero-based month bounds; LAST_MONTH is exclusive in the year loop.
         */
        private const val FIRST_MONTH = 0
        private const val LAST_MONTH = 12
    }
}
