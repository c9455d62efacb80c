// Stand-in plumbing for CameraX (androidx.camera): the camera device itself, which Robolectric lacks.
// It sees one placeholder picture: its preview frames, its analysed frames and its photos all come
// from that picture. Not a CameraX class.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color

object PlaceholderCamera {
    /** Frames are delivered this often while a use case is bound and its owner is started. */
    const val FRAME_INTERVAL_MS = 100L

    /** A real camera runs until unbound; this one stops after a minute of frames per binding. */
    const val MAX_FRAMES_PER_BINDING = 600

    private const val WIDTH = 120
    private const val HEIGHT = 160

    /**
     * The picture the camera sees. Null: the drawn one below. A test may set another (e.g. a flat
     * one, where no face is found) and set it back to null after.
     */
    @JvmStatic
    @Volatile
    var picture: Bitmap? = null

    internal fun currentPicture(): Bitmap = picture ?: drawnPicture

    /** A flat background with a lighter oval where a face would be, drawn pixel by pixel. */
    private val drawnPicture: Bitmap by lazy {
        val background = Color.rgb(40, 44, 52)
        val face = Color.rgb(224, 172, 105)
        val centreX = WIDTH / 2f
        val centreY = HEIGHT * 0.45f
        val radiusX = WIDTH * 0.3f
        val radiusY = HEIGHT * 0.25f
        val pixels = IntArray(WIDTH * HEIGHT) { i ->
            val dx = (i % WIDTH - centreX) / radiusX
            val dy = (i / WIDTH - centreY) / radiusY
            if (dx * dx + dy * dy <= 1f) face else background
        }
        Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    }
}
