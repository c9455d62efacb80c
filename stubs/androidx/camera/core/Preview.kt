// Stand-in for CameraX's androidx.camera.core.Preview (the camera device can't run under
// Robolectric): hands each frame of the placeholder camera to its surface provider, a PreviewView.
package androidx.camera.core

import android.graphics.Bitmap

class Preview private constructor() : UseCase() {
    @Volatile
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    override fun onFrame(frame: Bitmap) {
        surfaceProvider?.onFrame(frame)
    }

    /** Where the frames are shown. */
    fun interface SurfaceProvider {
        fun onFrame(frame: Bitmap)
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
