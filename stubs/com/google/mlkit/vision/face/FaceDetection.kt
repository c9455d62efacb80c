// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here):
// FaceDetection.getClient gives a detector that works out its answer from the frame it is given.
package com.google.mlkit.vision.face

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}
