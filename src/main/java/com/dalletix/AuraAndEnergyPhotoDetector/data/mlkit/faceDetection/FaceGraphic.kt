/*
 * Draws the given bitmap scaled into each face's bounding box. calculateRect converts the box
 * using the image rect's size.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.mlkit.faceDetection

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log

import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GraphicOverlay
import com.google.mlkit.vision.face.Face

class FaceGraphic(
    overlay: GraphicOverlay,
    private val face: Face,
    private val imageRect: Rect,
    private val bitmap: Bitmap
) : GraphicOverlay.Graphic(overlay) {
    private val boxPaint: Paint

    init {
        val selectedColor = Color.WHITE
        boxPaint = Paint()
        boxPaint.color = selectedColor
        boxPaint.style = Paint.Style.STROKE
        boxPaint.strokeWidth = BOX_STROKE_WIDTH
    }

    override fun draw(canvas: Canvas?) {
        // Height is passed before width; keep this order matched to calculateRect's parameters.
        val rect = calculateRect(
            imageRect.height().toFloat(),
            imageRect.width().toFloat(),
            face.boundingBox
        )
        // A null source rect scales the whole bitmap into rect. A null canvas draws nothing.
        canvas?.drawBitmap(bitmap, null, rect, boxPaint)
        Log.d("BITMAP", "${bitmap.config}")
    }

    companion object {
        private const val BOX_STROKE_WIDTH = 0.0f
    }
}
