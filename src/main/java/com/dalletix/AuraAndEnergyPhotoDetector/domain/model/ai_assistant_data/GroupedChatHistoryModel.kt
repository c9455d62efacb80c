/*
 * Pairs a header string with the chats listed under it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data

data class GroupedChatHistoryModel(
    val categoryHeader: String,
    val categoryItems: List<ChatModel>
)
