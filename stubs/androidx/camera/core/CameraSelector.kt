// Stand-in for CameraX's androidx.camera.core.CameraSelector (the camera device can't run under
// Robolectric): chooses the front or back lens of the placeholder camera.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int) {

    class Builder {
        private var lensFacing = LENS_FACING_BACK

        fun requireLensFacing(lensFacing: Int): Builder = apply { this.lensFacing = lensFacing }

        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}
