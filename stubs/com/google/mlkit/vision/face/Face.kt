// Stand-in for ML Kit's com.google.mlkit.vision.face.Face (face detection is not served here): one
// face the detector stand-in found, by its box in the upright image.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face internal constructor(val boundingBox: Rect)
