/*
 * Bundles a list of vibration tags with an optional id and a date that defaults to the moment of
 * creation.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model

import java.util.Date

data class VibrationTagLocalData(val id: Long? = null,
                                 val vibrationsTag: List<VibrationTagModel> = listOf(),
                                 val date: Date = Date()) {


    /**
     * Adds up every tag's percent as a float. For example, tags of 30 and 45 give 75.0, and an
     * empty list gives 0.
     */
    val totalPercent: Float get() {
        var result = 0f
        vibrationsTag.map { tag -> result += tag.percent}
        return result
    }

}
