// Stand-in for CameraX's androidx.camera.core.ImageProxy and ImageInfo (the camera device can't run
// under Robolectric): one frame of the placeholder camera, already upright.
package androidx.camera.core

import android.graphics.Bitmap

interface ImageProxy : AutoCloseable {
    val imageInfo: ImageInfo

    fun toBitmap(): Bitmap

    override fun close()
}

interface ImageInfo {
    val rotationDegrees: Int
}

internal class FrameImageProxy(private val frame: Bitmap, private val onClose: () -> Unit) : ImageProxy {
    override val imageInfo: ImageInfo = object : ImageInfo {
        override val rotationDegrees: Int = 0
    }

    override fun toBitmap(): Bitmap = frame.copy(Bitmap.Config.ARGB_8888, false)

    override fun close() = onClose()
}
