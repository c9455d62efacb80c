/*
 * Holds date helpers and Compose modifiers. The date helpers format a Date with a caller-given
 * pattern in the device locale and check whether a date falls on the current day. The modifiers
 * lay a multiply-blended vertical gradient over content, optionally gated by a purchase flag, and
 * drop clicks that come too soon after the last accepted one. Each modifier is built with
 * composed, so every call site keeps its own remembered state.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatDate(format : String) : String{
    // A new formatter per call means no SimpleDateFormat instance is shared, and that class is not
    // thread-safe.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this)
}

/**
 * The extension above compiles to a static formatDate(Date, String) as well, so this top-level
 * function needs its own JVM name to avoid a signature clash.
 */
@JvmName("formatDateOf") fun formatDate(date: Date, format: String): String = date.formatDate(format)

fun Date.isCurrentDay() : Boolean{
    // Compares both dates as dd.MM.yyyy text in the default time zone, so any two times on the
    // same calendar day are equal.
    return Date().formatDate(Constants.DATE_FORMAT) == this.formatDate(Constants.DATE_FORMAT)
}

fun Modifier.addGradientBackgroundIsPurchased(isPurchased: Boolean, colorList: List<Color>): Modifier {
    return composed {
        if (isPurchased) {
            drawGradient(colorList)
        } else {
            this
        }
    }
}

@Stable
fun Modifier.drawGradient(
    colorList: List<Color>,
): Modifier = composed(
    factory = {
        this.then(
            Modifier.drawWithCache {
                val gradient = Brush.verticalGradient(colorList)
                onDrawWithContent {
                    drawContent()
                    // Content is drawn first and the gradient on top with Multiply, so the colors
                    // tint and darken the content instead of hiding it.
                    drawRect(brush = gradient, blendMode = BlendMode.Multiply)
                }
            }
        )
    }
)


fun Modifier.debounceClickable(debounceInterval: Long = 400L, onClick: () -> Unit): Modifier = composed {
    // Remembered outside the click handler so it survives between clicks and recompositions
    var lastClickTime by remember { mutableStateOf(0L) }

    clickable {
        val currentTime = System.currentTimeMillis()
        // With the 400 ms default, clicks at 1000 and 1300 ms accept only the first, since 300 <
        // 400. A click at 1450 passes, since 450 is not below 400. Dropped clicks leave
        // lastClickTime unchanged.
        if (currentTime - lastClickTime < debounceInterval) return@clickable
        lastClickTime = currentTime

        onClick()
    }
}
