// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (face detection is not served
// here). It cannot recognise faces: it reports one face, boxed around every pixel that differs from
// the frame's corner colour, when the frame is not one flat colour, and none when it is.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class FaceDetector internal constructor(private val options: FaceDetectorOptions) : Closeable {
    @Volatile
    private var closed = false

    fun process(image: InputImage): Task<List<Face>> {
        if (closed) return Tasks.forException(IllegalStateException("This detector is already closed!"))
        val frame = image.getBitmapInternal()
            ?: return Tasks.forException(IllegalArgumentException("Only bitmap frames are supported"))
        val box = differingBox(frame) ?: return Tasks.forResult(emptyList())
        return Tasks.forResult(listOf(Face(upright(box, frame.width, frame.height, image.rotationDegrees))))
    }

    override fun close() {
        closed = true
    }

    /** The box around the pixels unlike the top-left one, or null for a flat frame. */
    private fun differingBox(frame: Bitmap): Rect? {
        // Fast mode looks at every other pixel, as a cheaper pass.
        val step = if (options.performanceMode == FaceDetectorOptions.PERFORMANCE_MODE_FAST) 2 else 1
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val background = pixels[0]
        var box: Rect? = null
        for (y in 0 until frame.height step step) {
            for (x in 0 until frame.width step step) {
                if (pixels[y * frame.width + x] == background) continue
                box = box?.apply { union(x, y, x + step, y + step) } ?: Rect(x, y, x + step, y + step)
            }
        }
        return box?.apply { intersect(0, 0, frame.width, frame.height) }
    }

    /** Turns a box in the frame as stored into the frame turned upright by rotationDegrees. */
    private fun upright(box: Rect, width: Int, height: Int, rotationDegrees: Int): Rect = when (rotationDegrees) {
        90 -> Rect(height - box.bottom, box.left, height - box.top, box.right)
        180 -> Rect(width - box.right, height - box.bottom, width - box.left, height - box.top)
        270 -> Rect(box.top, width - box.right, box.bottom, width - box.left)
        else -> box
    }
}
