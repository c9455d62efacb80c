// Stand-in for CameraX's androidx.camera.core.UseCase (the camera device can't run under
// Robolectric): the base of Preview, ImageAnalysis and ImageCapture; the placeholder camera hands
// each bound use case its frames.
package androidx.camera.core

import android.graphics.Bitmap

abstract class UseCase {
    /** Set while the use case is bound to a started camera. */
    @Volatile
    internal var bound = false

    internal abstract fun onFrame(frame: Bitmap)
}
