package com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data

/**
 * sendText is kept apart from the shown text; buttonIcon may be null.
 */
data class MessageButton(
    val id: Int?, //id для кнопок
    val text: String, //текст кнопки
    val sendText: String,
    val buttonIcon: Int? = null
)
