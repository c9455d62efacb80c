// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (the camera device can't run under
// Robolectric): hands frames of the placeholder camera to the analyzer on its executor, keeping only
// the latest: a frame that comes while the analyzer still holds the previous image is dropped.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ImageAnalysis private constructor() : UseCase() {
    @Volatile
    private var executor: Executor? = null
    @Volatile
    private var analyzer: Analyzer? = null
    private val imageOpen = AtomicBoolean(false)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    override fun onFrame(frame: Bitmap) {
        val target = analyzer ?: return
        if (!imageOpen.compareAndSet(false, true)) return
        val image = FrameImageProxy(frame) { imageOpen.set(false) }
        executor?.execute { target.analyze(image) }
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun build(): ImageAnalysis = ImageAnalysis()
    }
}
