package com.dalletix.AuraAndEnergyPhotoDetector.data.camerax

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

/**
 * Runs each camera frame through detectInImage and hands the results to onSuccess with the
 * overlay, the upright image rect and the bitmap. The frame is closed once the detection ends, so
 * the camera sends the next one.
 */
abstract class BaseImageAnalyzer<T> : ImageAnalysis.Analyzer {
    abstract val graphicOverlay: GraphicOverlay

    abstract val bitmap: Bitmap

    override fun analyze(image: ImageProxy) {
        val rotation = image.imageInfo.rotationDegrees
        val frame = image.toBitmap()
        // Detection answers in the upright image, so the rect is the frame turned upright
        val rect = if (rotation % 180 == 0) Rect(0, 0, frame.width, frame.height)
        else Rect(0, 0, frame.height, frame.width)
        detectInImage(InputImage.fromBitmap(frame, rotation))
            .addOnSuccessListener { results ->
                onSuccess(results, graphicOverlay, rect, bitmap)
                image.close()
            }
            .addOnFailureListener {
                onFailure(it)
                image.close()
            }
    }

    protected abstract fun detectInImage(image: InputImage): Task<T>

    abstract fun stop()

    protected abstract fun onSuccess(results: T, graphicOverlay: GraphicOverlay, rect: Rect, bitmap: Bitmap)

    protected abstract fun onFailure(e: Exception)
}
