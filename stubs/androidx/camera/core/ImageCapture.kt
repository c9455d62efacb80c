// Stand-in for CameraX's androidx.camera.core.ImageCapture and ImageCaptureException (the camera
// device can't run under Robolectric): takes the placeholder camera's picture and writes it as a
// JPEG to the file given, then reports on the executor given.
package androidx.camera.core

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor() : UseCase() {

    override fun onFrame(frame: Bitmap) = Unit

    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        if (!bound) {
            executor.execute { callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)) }
            return
        }
        val picture = PlaceholderCamera.currentPicture()
        try {
            // The JPEG is written on the calling thread before takePicture returns, and only the
            // callback runs on the executor, whereas CameraX captures and saves in the background.
            FileOutputStream(outputFileOptions.file).use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            executor.execute { callback.onImageSaved(OutputFileResults()) }
        } catch (e: Exception) {
            executor.execute { callback.onError(ImageCaptureException(ERROR_FILE_IO, "Failed to write the picture", e)) }
        }
    }

    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults internal constructor()

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    class Builder {
        fun build(): ImageCapture = ImageCapture()
    }

    companion object {
        const val ERROR_FILE_IO = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) :
    Exception(message, cause)
