/*
 * Converts AI chat models to and from their Realm entities. Dates are stored as strings from
 * LocalDate.toString, such as 2024-03-05, and read back with LocalDate.parse. Message types are
 * stored as enum ordinals. Both encodings must round-trip, so changing the date format or
 * reordering MessageType breaks the reading of existing rows.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers

import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatMessageEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatModelEntity
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType
import io.realm.RealmResults
import java.time.LocalDate

object AiChatMappers {

    fun mapChatMessageModelToDB(source: ChatMessageModel): ChatMessageEntity = source.toEntity()
    fun mapChatMessageModelToDB(source: ChatModel): ChatModelEntity = source.toEntity()

    /**
     * The ordinal of messageType is stored, so the third constant becomes 2, and toLocalListTag
     * uses that number as an index into MessageType.values().
     */
    private fun ChatMessageModel.toEntity(): ChatMessageEntity = ChatMessageEntity(
        this.id,
        this.message,
        this.messageType.ordinal,
        this.messageDate.toString(),
        this.chatId
    )


    private fun ChatModel.toEntity(): ChatModelEntity {
        return ChatModelEntity(
            this.id,
            this.templateId,
            this.date.toString(),
            this.title
        )
    }

    fun ChatModelEntity.toModel(): ChatModel {
        return ChatModel(
            id = this.id,
            templateId = this.templateId,
            date = LocalDate.parse(this.date),
            title = this.title
        )
    }

    /**
     * A stored ordinal outside MessageType.values() throws ArrayIndexOutOfBoundsException, and a
     * malformed date string throws DateTimeParseException. An empty result gives an empty list.
     */
    fun RealmResults<ChatMessageEntity>.toLocalListTag(): List<ChatMessageModel> =
        map {
            ChatMessageModel(
                id = it.id,
                message = it.messageText,
                messageType = MessageType.values()[it.messageType],
                messageDate = LocalDate.parse(it.messageDate),
                chatId = it.chatId
            )
        }

    fun RealmResults<ChatModelEntity>.toModelListTag(): List<ChatModel> =
        map {
            ChatModel(
                id = it.id,
                templateId = it.templateId,
                date = LocalDate.parse(it.date),
                title = it.title
            )
        }
}
