/*
 * Declares the data contract the AI assistant screens depend on. It covers answers looked up from
 * templates, storing, listing and deleting chat messages, sending a message to the remote API,
 * building grouped chat history, and analytics logging. Most mutating calls take an
 * updateMessageList callback so the caller can refresh its list. addModelToDB instead passes the
 * new chat's id to its callback.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.repository

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.AssistantTemplateModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.GroupedChatHistoryModel

interface AiRepository {

    /**
     * WORKING WITH TEMPLATES
     */

    fun getAnswerByTemplate(templateId: Int, userLifeColor: String = "Черный"): ChatMessageModel?
    fun getAllTemplates(): List<AssistantTemplateModel>

    /**
     * WORKING WITH MESSAGES
     */

    fun addMessageToDB(messageData: ChatMessageModel, updateMessageList: () -> Unit = { })

    fun addHelloMessageToDB(updateMessageList: () -> Unit = { })
    /** On an HTTP error or an exception, onError runs instead of updateMessageList (which it defaults to). */
    suspend fun sendToApi(messageData: ChatMessageModel, onError: (() -> Unit)? = null, updateMessageList: () -> Unit)

    fun getAllMessagesFromDB(): List<ChatMessageModel>

    fun getAllMessagesFromChat(chatId:Long): List<ChatMessageModel>

    /**
     * This overload deletes a batch of messages by id. The overload below deletes a single
     * message.
     */
    fun deleteMessageDB(idList: List<Long>, updateMessageList: () -> Unit)

    fun deleteMessageDB(messageId: Long, updateMessageList: () -> Unit)

    fun changeHelloMessage()

    fun logAnalytics(event: String)
    /**
     * This overload attaches one key-value pair to the event.
     */
    fun logAnalytics(event: String, key: String, value: String )

    /**
     * WORKING WITH CHATS
     */

    fun addModelToDB(modelData: ChatModel, updateMessageList: (modelId: Long) -> Unit = { })

    /**
     * Both the id and the result are nullable, so callers must handle the case where there is no
     * chat.
     */
    fun getChatTemplate(chatId: Long?): ChatModel?

    fun getChatHistory(): List<GroupedChatHistoryModel>

    fun deleteChatModelDB(modelId: Long, updateMessageList: () -> Unit)
}
