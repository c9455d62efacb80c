// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetectorOptions (face detection is not
// served here): the settings the detector stand-in is built with.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(val performanceMode: Int, val contourMode: Int) {

    class Builder {
        private var performanceMode = PERFORMANCE_MODE_FAST
        private var contourMode = CONTOUR_MODE_NONE

        fun setPerformanceMode(performanceMode: Int): Builder = apply { this.performanceMode = performanceMode }

        fun setContourMode(contourMode: Int): Builder = apply { this.contourMode = contourMode }

        fun build(): FaceDetectorOptions = FaceDetectorOptions(performanceMode, contourMode)
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
    }
}
