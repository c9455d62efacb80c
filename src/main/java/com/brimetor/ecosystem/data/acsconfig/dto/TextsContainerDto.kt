package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * The "texts_container" item of the config: the buy button texts per locale.
 */
data class TextsContainerDto(
    @SerializedName("options") val options: Options?
) {
    data class Options(
        @SerializedName("start_trial") private val startTrial: ValueByLocalizationsDto<String>,
        @SerializedName("continue") private val continueText: ValueByLocalizationsDto<String>
    ) {
        fun getStartTrial(local: String): String? = startTrial.value(local)

        fun getContinueText(local: String): String? = continueText.value(local)
    }
}
