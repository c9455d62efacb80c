/*
 * Robolectric tests of the statistic tab: the week chart's saved days and their expansion, the
 * month and year periods, the empty screen, and the grouping done by
 * StatisticViewModel.getChartData. Subscribers can open month and year; unpaid users get the inner
 * offer instead. open runs seed to save tags before the app idles, drops the offers recorded so
 * far and opens the tab. Tags are seeded as name-to-value pairs on given dates.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.wellbeing

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.brimetor.ecosystem.domain.entity.OfferType
import com.dalletix.AuraAndEnergyPhotoDetector.AppRobot
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment.StatisticFragment
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_statistic.fragment.StatisticViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ChartData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StatisticTest {

    private fun open(paid: Boolean = false, seed: () -> Unit = {}) = startApp(paid).apply {
        seed()
        idle()
        offersOpened()
        tapBottom(R.id.statisticFragment)
        assertTrue(current() is StatisticFragment)
    }

    private fun AppRobot.tapArrow(left: Boolean) {
        // The period's range label contains " - "; its parent row holds the arrows as its
        // clickable children, the first going back and the last forward.
        val row = nodeWithText(" - ").parent!!
        val arrows = row.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        arrows[if (left) 0 else arrows.size - 1].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Today's label as the day list writes it, and a date exactly seven days back.
     */
    private val today = Date().formatDate("dd MMMM")
    private val lastWeek = daysAgo(7)

    @Test
    fun weekChartShowsTheSavedDaysWhichExpandToTheirFrequencyAndTags() {
        // Today holds Calm 12 and Happy 22, and a week ago holds Sad -16.
        val app = open { saveTags(Date(), "Calm" to 12, "Happy" to 22); saveTags(lastWeek, "Sad" to -16) }
        // Index 2 of the lazy list brings the day rows into view.
        app.scrollLazyTo(2)
        assertTrue(app.texts().toString(), app.hasText("Today, $today"))
        assertFalse(app.hasText("Calm"))
        app.tapText("Today, $today")
        assertTrue(app.hasText("Frequency range"))
        assertTrue(app.texts().toString(), app.hasText("18.0 Hz"))
        assertTrue(app.hasText("Calm") && app.hasText("Happy"))

        app.scrollLazyTo(0)
        // Going back one week must drop today's row and show last week's day in the "dd, MMMM"
        // format.
        app.tapArrow(left = true)
        app.scrollLazyTo(2)
        assertFalse(app.hasText("Today, "))
        assertTrue(app.hasText(lastWeek.formatDate("dd, MMMM")))
        app.scrollLazyTo(0)
        app.tapArrow(left = false)
        app.scrollLazyTo(2)
        assertTrue(app.hasText("Today, $today"))
    }

    @Test
    fun monthAndYearOpenTheInnerOfferForAnUnpaidUser() {
        val app = open { saveTags(Date(), "Calm" to 12) }
        app.tapText("Month")
        app.tapText("Year")
        // Each period tap opens the inner offer, and the week's range stays on screen.
        assertEquals(listOf(OfferType.INNER, OfferType.INNER), app.offersOpened())
        assertTrue(app.hasText(" - "))
    }

    @Test
    fun subscriberSwitchesToMonthAndYear() {
        val app = open(paid = true) { saveTags(Date(), "Calm" to 12) }
        app.tapText("Month")
        // The month period's label is the month and year, such as "MMMM yyyy".
        assertTrue(app.texts().toString(), app.hasText(Date().formatDate("MMMM yyyy")))
        app.tapText("Year")
        assertTrue(app.hasText(Date().formatDate("yyyy")) && !app.hasText(" - "))
        assertTrue(app.offersOpened().isEmpty())
    }

    @Test
    fun withNoSavedTagsTheEmptyScreenShows() {
        assertTrue(open().hasText("No statistic yet"))
    }

    @Test
    fun chartGroupsTheSavedDaysByWeekMonthAndYear() {
        // The last day of the previous month at 23:00: the first of this month minus one day.
        val monthBefore = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.DAY_OF_MONTH, -1); set(Calendar.HOUR_OF_DAY, 23) }.time
        val app = open {
            saveTags(Date(), "Calm" to 12, "Happy" to 22)
            saveTags(lastWeek, "Sad" to -16)
            saveTags(monthBefore, "Loved" to 24)
        }
        val vm = ViewModelProvider(app.current())[StatisticViewModel::class.java]
        // Period 0 is week, 1 month and 2 year; page 0 is the current one and -1 the one before,
        // as used below.
        fun chart(period: Int, page: Int) = vm.getChartData(period, page) as ChartData.BarChartDataItem

        val week = chart(0, 0)
        assertEquals(7, week.barData.size)
        // The week runs Monday to Sunday, and its range ends on that Sunday.
        assertEquals(Calendar.SUNDAY, Calendar.getInstance().apply { time = week.dateRange.second }.get(Calendar.DAY_OF_WEEK))
        // Today is expected as the week's only day, with 12 + 22 = 34.
        assertEquals(listOf(34f), week.statisticItem.map { it.totalPercent })
        // Week bars are named by the short day name from "EE".
        assertEquals(34f, week.barData.single { it.columnName == Date().formatDate("EE") }.columnValue)
        assertTrue(chart(0, -1).statisticItem.any { it.totalPercent == -16f })

        val month = chart(1, 0)
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), month.barData.size)
        // Month bars are indexed by day of month minus one.
        assertEquals(34f, month.barData[Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1].columnValue)
        assertTrue(month.statisticItem.none { it.date == monthBefore })
        assertTrue(chart(1, -1).statisticItem.any { it.totalPercent == 24f })

        // A tag saved late on a month's last day still counts in that month, in the month list and the year bar.
        val month0 = Calendar.getInstance().get(Calendar.MONTH)
        // The bar for monthBefore's month: in January (0) it is December, index 11 of the previous
        // year's page; otherwise index month0 - 1 of this year.
        val yearBar = if (month0 == 0) chart(2, -1).barData[11] else chart(2, 0).barData[month0 - 1]
        val sameMonth = lastWeek.formatDate("yyyyMM") == monthBefore.formatDate("yyyyMM")
        // If last week falls in that same month, both days add up in the bar: -16 + 24 = 8;
        // otherwise it reads 24.
        assertEquals(if (sameMonth) 8f else 24f, yearBar.columnValue)

        val year = chart(2, 0)
        assertEquals(12, year.barData.size)
        assertEquals(Date().formatDate("MMM").take(3), year.barData[Calendar.getInstance().get(Calendar.MONTH)].columnName)
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // The year's list holds one item for each seeded day that falls in the current year.
        assertEquals(
            listOf(Date(), lastWeek, monthBefore).filter { it.formatDate("yyyy").toInt() == thisYear }.size,
            year.statisticItem.size
        )
    }
}
