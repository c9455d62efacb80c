package com.dalletix.AuraAndEnergyPhotoDetector.data.camerax

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator.EXPAND_JPG
import com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator.PREFIX_IMG
import com.dalletix.AuraAndEnergyPhotoDetector.data.mlkit.faceDetection.FaceDetectionProcessor
import java.io.File

/**
 * Binds the camera to lifecycleOwner: the preview into finderView, each analysed frame through
 * FaceDetectionProcessor to graphicOverlay (which draws shape over a found face), and photo capture.
 * The analysis runs on the main executor; the detection itself returns a Task.
 */
class CameraManager(
    private val context: Context,
    private val finderView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val graphicOverlay: GraphicOverlay,
    private val shape: Bitmap
) {
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: BaseImageAnalyzer<*>? = null

    /**
     * The lens in use, CameraSelector.LENS_FACING_FRONT (0) or LENS_FACING_BACK (1). The scan
     * starts on the front camera.
     */
    var cameraSelector: Int = CameraSelector.LENS_FACING_FRONT
        private set

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val provider = cameraProviderFuture.get()
            cameraProvider = provider

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(finderView.surfaceProvider)

            imageAnalyzer?.stop()
            val analyzer = FaceDetectionProcessor(graphicOverlay, shape)
            imageAnalyzer = analyzer
            val imageAnalysis = ImageAnalysis.Builder().build()
            imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context), analyzer)

            val capture = ImageCapture.Builder().build()
            imageCapture = capture

            graphicOverlay.isFrontMode = cameraSelector == CameraSelector.LENS_FACING_FRONT
            val selector = CameraSelector.Builder().requireLensFacing(cameraSelector).build()
            try {
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, selector, preview, imageAnalysis, capture)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /** Switches between the front and the back camera and starts the new one. */
    fun changeCameraSelector() {
        cameraProvider?.unbindAll()
        cameraSelector = if (cameraSelector == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        startCamera()
    }

    /**
     * Takes a photo into the cache folder. The callback gets its file:// URI, or the reason it
     * failed; before startCamera has bound the camera it gets onError.
     */
    fun savePictureToCache(callback: GetPhotoCallback<String>) {
        val capture = imageCapture ?: return callback.onError("The camera is not started")
        val file = File(context.cacheDir, "$PREFIX_IMG${System.currentTimeMillis()}$EXPAND_JPG")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        val mainExecutor = ContextCompat.getMainExecutor(context)
        // Callers may be on a background thread; the capture is started on the main one
        mainExecutor.execute {
            capture.takePicture(options, mainExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    callback.onSuccess(Uri.fromFile(file).toString())
                }

                override fun onError(exception: ImageCaptureException) {
                    callback.onException(exception)
                }
            })
        }
    }
}
