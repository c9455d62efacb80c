package com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data

/**
 * Defaults read earlier parameters: a half template gets height 1 and width 0.5, a full one 2.7
 * and 1.
 */
data class AssistantTemplateModel(
    val id: Long,
    val templateIdForAnswers: Int = id.toInt(),
    val templateImage: Int,
    val templateText: String = "",
    val categoryName: String = "",

    val templateMessage: String = templateText,

    val templateIsHalf: Boolean = false,  //if template small, or large
    val templateHeight: Float = if (templateIsHalf) 1f else 2.7f,  //height in compose items for current template
    val templateWidth: Float = if (templateIsHalf) 0.5f else 1f, //width in compose items for current template
    val needUpgrade: Boolean = false,

    )
