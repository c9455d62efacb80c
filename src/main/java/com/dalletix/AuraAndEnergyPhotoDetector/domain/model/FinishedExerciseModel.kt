/*
 * Records which exercise was finished and when; the date may be absent.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model

import java.util.Date

data class FinishedExerciseModel(
    val finishedExerciseId:Int = 1,
    val finishedDate:Date? = null
)
