/*
 * Draws an animated circular progress ring with a gradient stroke and a centred frequency label.
 * GradientProgressBar turns percent and max into a fraction, animates it from zero on first
 * composition, and hands it to the private DrawScope helpers. The track is painted first as a full
 * ring, then the gradient arc is painted over it. With no percent, the arc still fills towards the
 * cap constant and the label shows the query string.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.custom

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.utils.VibrationProgressConstants

/**
 * percent is read against max, so percent 50 with max 100 fills half the ring (180°).
 */
@Composable
fun GradientProgressBar(
    modifier: Modifier = Modifier,
    percent: Float? = null,
    max: Float = 100f,
    colorStops: Array<Pair<Float, Color>> = VibrationProgressConstants.getColorStops(),
    trackColor: Array<Pair<Float, Color>> = VibrationProgressConstants.getBackgroundStrokeColor(),
    strokeWidth: Dp = 8.dp,
) {
    // Starting false makes the animation's first target 0, so the arc grows from empty instead of
    // appearing at its final length.
    var animationPlayed by remember { mutableStateOf(false) }

    // Without a value the arc is animated towards the 650 cap
    val curPercentage = animateFloatAsState(
        targetValue = if (animationPlayed) {
            (percent ?: VibrationProgressConstants.MAX_PROGRESS_VALUE) / max
        } else 0f,
        animationSpec = tween(durationMillis = 1000),
        label = ""
    )

    // Caps only the label at MAX_PROGRESS_VALUE, while the arc still uses the raw percent; null
    // stays null so the label falls back to the query string.
    val displayNumber: Float? = percent?.let { if(it < VibrationProgressConstants.MAX_PROGRESS_VALUE) it else VibrationProgressConstants.MAX_PROGRESS_VALUE }

    // The constant key runs this once per entry into composition, flipping the target and starting
    // the 1000 ms tween.
    LaunchedEffect(true) {
        animationPlayed = true
    }

    // Rotated so the arc starts at the top; the text is rotated back
    Box(
        modifier = modifier.rotate(-90f),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // max is passed as the fraction, so the track's sweep is 360 × max, which covers the
            // whole circle for any max of 1 or more.
            drawDeterminateCircularIndicator(
                trackColor, max, strokeWidth
            )
            // Drawn after the track so the progress arc sits on top of it.
            drawCircularIndicator(
                colorStops, curPercentage.value, strokeWidth
            )
        }
        Text(
            modifier = Modifier.rotate(90f),
            text = "${displayNumber?.toInt() ?: stringResource(R.string.query)} ${stringResource(id = R.string.hz)}",
            color = colorResource(id = R.color.white),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.jost_regular)),
            fontWeight = FontWeight.Normal,
        )
    }

}


/**
 * The sweep gradient and the arc both begin at angle 0, so the first colour stop lines up with the
 * start of the arc.
 */
private fun DrawScope.drawCircularIndicator(
    colorStops: Array<Pair<Float, Color>>,
    curPercentage: Float,
    strokeWidth: Dp,
) {
    // A zero or negative fraction still draws 0.02 × 360 = 7.2°, leaving a small rounded dot
    // before the animation starts.
    val sweep = 360 * (if (curPercentage > 0f) curPercentage else 0.02f)
    drawArc(
        brush = Brush.sweepGradient(*colorStops),
        startAngle = 0f,
        sweepAngle = sweep,
        useCenter = false,
        style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
    )

}

private fun DrawScope.drawDeterminateCircularIndicator(
    colorStops: Array<Pair<Float, Color>>,
    curPercentage: Float,
    strokeWidth: Dp,
) {
    drawCircularIndicator(colorStops, curPercentage, strokeWidth)
}

/**
 * Shows the no-value case, with the arc filling towards the cap and the label showing the query
 * string.
 */
@Composable
@Preview
private fun Preview() {
    GradientProgressBar()
}
