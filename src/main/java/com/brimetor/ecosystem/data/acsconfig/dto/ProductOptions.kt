package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * Buy button text per product: "StartTrial" or "Continue", with and without an available trial.
 */
data class ProductOptions(
    @SerializedName("trial_active") private val textTrialActive: ValueByLocalizationsDto<String>,
    @SerializedName("trial_inactive") private val textTrialInactive: ValueByLocalizationsDto<String>
) {
    fun getTextTrialActive(local: String): String? = textTrialActive.value(local)

    fun getTextTrialInactive(local: String): String? = textTrialInactive.value(local)
}
