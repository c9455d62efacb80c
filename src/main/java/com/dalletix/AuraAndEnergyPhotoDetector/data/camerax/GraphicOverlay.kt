package com.dalletix.AuraAndEnergyPhotoDetector.data.camerax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Drawn over the camera preview: the graphics of the last analysed frame, and whether that frame
 * showed a face.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val lock = Any()
    private val graphics = ArrayList<Graphic>()
    private val faceFound = MutableStateFlow(false)

    /**
     * True once the frames show a face, false once they show none. A state flow, so a repeat of
     * the same answer is not emitted again.
     */
    val onSuccess: Flow<Boolean> = faceFound

    /** Set by the camera: the front preview is mirrored, so the graphics are too. */
    var isFrontMode: Boolean = false

    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas?)

        /**
         * Maps a box of the upright analysed image (height x width) onto the overlay, which shows
         * that image scaled to fill and centred, as the preview does.
         */
        fun calculateRect(height: Float, width: Float, boundingBox: Rect): RectF {
            val scale = maxOf(overlay.width / width, overlay.height / height)
            val offsetX = (overlay.width - width * scale) / 2f
            val offsetY = (overlay.height - height * scale) / 2f
            val rect = RectF(
                boundingBox.left * scale + offsetX,
                boundingBox.top * scale + offsetY,
                boundingBox.right * scale + offsetX,
                boundingBox.bottom * scale + offsetY
            )
            if (overlay.isFrontMode) {
                val left = overlay.width - rect.right
                rect.right = overlay.width - rect.left
                rect.left = left
            }
            return rect
        }
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    /** The last frame showed no face. */
    fun isEmpty() {
        faceFound.value = false
    }

    /** The last frame showed a face. */
    fun faceDetected() {
        faceFound.value = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) { graphics.forEach { it.draw(canvas) } }
    }
}
