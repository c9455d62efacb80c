/*
 * Holds one vibration tag parsed from JSON. The selected field has no SerializedName, so Gson
 * matches it by its own field name.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model

import com.google.gson.annotations.SerializedName

data class VibrationTagModel(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("percent")
        val percent: Int = 0,
        val selected: Boolean = false
)
