// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage. The served one (vision-common)
// implements com.google.mlkit.common.sdkinternal.MLTaskInput and logs each image through ML Kit's
// common runtime (MlKitContext), which no served artifact holds, so it can't load here. This one
// holds a bitmap frame and its rotation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(private val bitmap: Bitmap, val rotationDegrees: Int) {

    fun getBitmapInternal(): Bitmap? = bitmap

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage = InputImage(bitmap, rotationDegrees)
    }
}
