/*
 * Runs ML Kit face detection on each InputImage and draws the supplied bitmap over every face
 * found. The overlay and bitmap from the constructor are exposed through the overridden
 * properties. detectInImage hands back the ML Kit task, and onSuccess rebuilds the overlay's
 * graphics from its result. stop closes the detector, so no image should be processed after it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.mlkit.faceDetection

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log

import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.BaseImageAnalyzer
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GraphicOverlay
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

import java.io.IOException

class FaceDetectionProcessor(
    private val view: GraphicOverlay,
    private val shape: Bitmap
) : BaseImageAnalyzer<List<Face>>() {
    /**
     * Fast mode keeps per-frame latency low; FaceGraphic reads only each face's bounding box, not
     * its contours.
     */
    private val realTimeOpts = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .build()
    private val detector =
        FaceDetection.getClient(realTimeOpts)

    override val graphicOverlay: GraphicOverlay
        get() = view

    override val bitmap: Bitmap
        get() = shape

    override fun detectInImage(image: InputImage): Task<List<Face>> {
        return detector.process(image)
    }

    override fun stop() {
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close Face Detector: $e")
        }
    }

    override fun onSuccess(
        results: List<Face>,
        graphicOverlay: GraphicOverlay,
        rect: Rect,
        bitmap: Bitmap
    ) {
        // Clearing first stops graphics from the previous frame piling up under the new ones.
        graphicOverlay.clear()
        if (results.isEmpty()) {
            graphicOverlay.isEmpty()
        } else {
            graphicOverlay.faceDetected()
        }
        for (i in results.indices) {
            val face = results[i]
            // Each face gets its own graphic, but all of them share the same rect and bitmap.
            val faceGraphic = FaceGraphic(graphicOverlay, face, rect, bitmap)
            graphicOverlay.add(faceGraphic)
        }
        // postInvalidate can be called from any thread, so the redraw does not depend on which
        // thread delivered the result.
        graphicOverlay.postInvalidate()
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "Face Detector failed.$e")
    }

    companion object {
        private const val TAG = "FaceDetectorProcessor"
    }
}
