/*
 * Holds one chat message: its nullable text, sender type, attached buttons and date, and the ids
 * of its template and the chat that owns it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data

import java.time.LocalDate

data class ChatMessageModel(
    var id: Long = 0,
    val message: String?,
    val messageType: MessageType = MessageType.MessageFromUser,
    val messageButtons: List<MessageButton> = listOf(),
    val messageDate: LocalDate,
    val messageTemplate: Int = 0,
    val chatId: Long = 0L,
)
