package com.dalletix.AuraAndEnergyPhotoDetector.data.assitant

import com.google.gson.annotations.SerializedName

/**
 * Body of the AI server's reply: {"message": "..."}.
 */
data class ChatResponseData(
    @SerializedName("message")
    val message: String?
)
