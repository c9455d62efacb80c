/*
 * Draws a bar chart on a Compose canvas: seven dashed gridlines with value labels down the left,
 * then one vertical bar per entry rising from the lowest gridline, with its name beneath. The
 * scale top is the largest positive column value, capped at MAX_PROGRESS_VALUE. calculateIntervals
 * turns that top into the seven gridline labels, and getHeightColumn maps each value to a bar top.
 * Both helpers use the same scale, so a value equal to the maximum reaches the top gridline at y =
 * 0.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.BarChartData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants.MAX_PROGRESS_VALUE
import kotlin.collections.sortedDescending

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    dataList: List<BarChartData> = listOf(),
    color: Color = Color.LightGray
) {
    val density = LocalDensity.current

    val dashPathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(10f, 10f),
        phase = 0f
    )

    val paint = remember(density) {
        Paint().apply {
            this.color = color.toArgb()
            this.textAlign = Paint.Align.CENTER
            this.textSize = density.run { 12.sp.toPx() }
        }
    }

    // Negative values count as 0 and an empty list gives 0, so the scale never goes below zero.
    val maxColumnValue = dataList.maxOfOrNull { if (it.columnValue > 0) it.columnValue else 0f } ?: 0f
    val maxPointColumn = if (maxColumnValue <= MAX_PROGRESS_VALUE) maxColumnValue else MAX_PROGRESS_VALUE

    Canvas(
        modifier = modifier
    ) {

        // The height is split into seven bands: six between gridlines and a bottom one that holds
        // the column names.
        val heightPoint = size.height / 7
        // Each bar gets an equal share of the width less 3 px. Bars start at x = 100, to the right
        // of the 80 px label margin.
        val spacing = (size.width / dataList.size) - 3
        val heightPointOfGraph = heightPoint / 2
        val maxWidthLine = (spacing / 2)

        val pointList = calculateIntervals(0f, maxPointColumn, 7)

        var lastY = 0f

        pointList.forEach { point ->

            val y = lastY

            // With a zero scale every label would read 0, so the labels are left blank instead.
            val textValue = if (maxPointColumn > 0f) point.toString() else ""

            drawLine(
                color = color,
                start = Offset(80f, y),
                end = Offset(size.width, y),
                strokeWidth = 2f,
                pathEffect = dashPathEffect
            )

            // Centred in the 80 px left of the gridlines, so the whole label shows.
            drawContext.canvas.nativeCanvas.apply {
                this.drawText(
                    textValue,
                    40f,
                    y + 10f,
                    paint
                )
            }

            // After the loop, lastY is 7 * heightPoint, one band below the last gridline.
            lastY = y + heightPoint
        }


        var xPoint = 100f

        dataList.forEachIndexed { index, barData ->

            val realZeroY = lastY - heightPoint
            val yPoint = realZeroY

            // && binds tighter than ||. With up to 12 entries every name shows; above 12, only
            // indices 0, 3, 6 and so on do.
            val showLabel = index % 3 == 0 && dataList.size >= 12 || dataList.size <= 12

            // The stroke is half the bar spacing, capped at 20 px. The end y is smaller than the
            // baseline, so bars grow upward.
            drawLine(
                color = barData.color,
                start = Offset(xPoint, realZeroY),
                end = Offset(xPoint, getHeightColumn(barData.columnValue, maxPointColumn, 0f, realZeroY)),
                strokeWidth = if (maxWidthLine > 20f) 20f else maxWidthLine
            )

            if (showLabel) {
                drawContext.canvas.nativeCanvas.apply {
                    this.drawText(
                        barData.columnName,
                        xPoint,
                        yPoint + heightPointOfGraph,
                        paint
                    )
                }
            }

            xPoint += spacing
        }
    }
}

/**
 * Returns the y of a bar's top, with heightOfComposable as the baseline y. A value at or below 0
 * returns the baseline, so the bar has no height; a value at or above MAX_PROGRESS_VALUE returns
 * 0, the top of the canvas.
 */
private fun getHeightColumn(columnValue: Float, maxColumnValue: Float, minColumnValue: Float, heightOfComposable: Float): Float {
    return if (columnValue <= 0f) {
        heightOfComposable
    } else if (columnValue >= MAX_PROGRESS_VALUE) {
        0f
    } else {
        // Linear scale: with maximum 650, baseline 600 and a value of 325 below
        // MAX_PROGRESS_VALUE, the result is 600 - 0.5 * 600 = 300.
        heightOfComposable - ((columnValue - minColumnValue) / (maxColumnValue - minColumnValue)) * heightOfComposable
    }
}


/**
 * Produces numIntervals evenly spaced values, both ends included, each truncated to Int. For 0 to
 * 650 with 7 values the step is 108.33, giving 650, 541, 433, 325, 216, 108 and 0 after the
 * descending sort, which puts the largest label on the top gridline.
 */
private fun calculateIntervals(minValue: Float, maxValue: Float, numIntervals: Int): List<Int> {
    val intervalLength = (maxValue - minValue) / (numIntervals - 1)
    val intervals = mutableListOf<Int>()
    for (i in 0 until numIntervals) {
        intervals.add((minValue + i * intervalLength).toInt())
    }
    return intervals.sortedDescending()
}

/**
 * The sample data includes negative and zero values, which are drawn as empty bars. With seven
 * entries, every name is drawn.
 */
@Composable
private fun Preview() {
    val dataList = listOf(
        BarChartData(
            columnName = "п",
            columnValue = -100f,
        ),
        BarChartData(
            columnName = "в",
            columnValue = 0f,
        ),
        BarChartData(
            columnName = "с",
            columnValue = -315f,
        ),
        BarChartData(
            columnName = "ч",
            columnValue = 200f,
        ),
        BarChartData(
            columnName = "п",
            columnValue = 650f,
        ),
        BarChartData(
            columnName = "с",
            columnValue = 500f,
        ),
        BarChartData(
            columnName = "в",
            columnValue = 350f,
        )
    )
    BarChart(dataList = dataList)
}
