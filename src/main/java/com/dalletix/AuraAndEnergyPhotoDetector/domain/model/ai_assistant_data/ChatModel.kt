/*
 * Describes a chat whose date defaults to today, taken when each instance is created.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data

import java.time.LocalDate

data class ChatModel(
    var id: Long,
    var templateId: Int,
    var date: LocalDate = LocalDate.now(),
    var title: String = ""
)
