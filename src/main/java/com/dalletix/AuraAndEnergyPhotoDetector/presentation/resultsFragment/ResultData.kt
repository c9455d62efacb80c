/*
 * Holds one result's id, date text, compatibility data, main colour and shade colour; data class
 * equality compares all five fields.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData

data class ResultData(
    val id: Long,
    val date: String,
    val compatibilityData: CompatibilityData,
    val mainColor: ColorsModel,
    val shadeColor: ColorsModel
)
