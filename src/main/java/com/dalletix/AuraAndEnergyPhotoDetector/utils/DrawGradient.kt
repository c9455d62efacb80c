/*
 * Builds GradientDrawable backgrounds in code: a left-to-right two-color strip with rounded top
 * corners, and a radial ring that runs from transparent through one color back to transparent.
 * Each call creates a new drawable for the caller.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

object DrawGradient {
    fun draw(startColor: Int, endColor: Int) : GradientDrawable{
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        )
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded, by 16 px.
        gradient.cornerRadii = floatArrayOf(16f, 16f, 16f, 16f, 0f, 0f, 0f, 0f)
        return gradient
    }

    fun drawRingDrawable(
        @ColorInt color: Int,
        innerRadius: Int,
        gradientRadius: Float
    ): GradientDrawable {
        val ringDrawable = GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(Color.TRANSPARENT, color, Color.TRANSPARENT))
        ringDrawable.shape = GradientDrawable.RING
        ringDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        ringDrawable.innerRadius = innerRadius
        ringDrawable.gradientRadius = gradientRadius
        return ringDrawable
    }
}
