/*
 * Sealed result type for chart content: either bar entries together with their statistic items and
 * a date range, or the single EmptyDataItem object.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.BarChartData
import java.util.Date

sealed class ChartData {
    data class BarChartDataItem(
        val barData: List<BarChartData>,
        val statisticItem: List<VibrationTagLocalData>,
        val dateRange: Pair<Date,Date>,
    ): ChartData() {
        /**
         * True when either list is empty, so one empty list makes the whole item count as empty.
         */
        fun isEmpty(): Boolean{
            return barData.isEmpty() || statisticItem.isEmpty()
        }
    }
    object EmptyDataItem: ChartData()
}
