// Stand-in for CameraX's androidx.camera.view.PreviewView (the camera device can't run under
// Robolectric): a View that shows the latest frame its Preview hands it, scaled to fill and centred.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.Preview

class PreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Kept for the layout's choice; the stand-in draws every frame the same way. */
    var implementationMode: ImplementationMode = ImplementationMode.PERFORMANCE

    @Volatile
    private var frame: Bitmap? = null

    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { frame ->
        this.frame = frame
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shown = frame ?: return
        val scale = maxOf(width / shown.width.toFloat(), height / shown.height.toFloat())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((width - shown.width * scale) / 2f, (height - shown.height * scale) / 2f)
        }
        canvas.drawBitmap(shown, matrix, null)
    }

    enum class ImplementationMode { PERFORMANCE, COMPATIBLE }
}
