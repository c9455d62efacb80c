/*
 * Holds one color entry parsed by Gson from a colors JSON asset, with each field bound to its JSON
 * key.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model

import com.google.gson.annotations.SerializedName

data class SimpleColorsModel(
        @SerializedName("id")
        val id: String,
        @SerializedName("color")
        val color: String,
        @SerializedName("description")
        val description: String
)
