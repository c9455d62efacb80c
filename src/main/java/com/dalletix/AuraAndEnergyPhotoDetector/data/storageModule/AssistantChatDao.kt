/*
 * Stores chat models and their messages in Realm, linking them through each message's chatId.
 * Reads run synchronously and map entities to domain models. Writes use executeTransactionAsync:
 * on success the caller's callback runs, and on failure the stack trace is printed with no
 * callback. New ids come from getChatLastId and getChatLastModelId, which return the current
 * maximum plus one.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule

import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatMessageEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.ChatModelEntity
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.AiChatMappers.mapChatMessageModelToDB
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.AiChatMappers.toModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.AiChatMappers.toLocalListTag
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.AiChatMappers.toModelListTag
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType

import io.realm.Realm

class AssistantChatDao(private val realm: Realm) {

    /**
     * max returns null for an empty table, giving 0.
     */
    private fun getLastAddedModelId(): Long =
        realm.where(ChatModelEntity::class.java).max("id")?.toLong() ?: 0

    /**
     * Only messages stored with chatId 0 are returned.
     */
    fun getChatMessages(): List<ChatMessageModel> =
        realm.where(ChatMessageEntity::class.java).equalTo("chatId", 0L).findAll()
            .toLocalListTag()

    fun getChatMessagesTemplate(id: Long): List<ChatMessageModel> =
        realm.where(ChatMessageEntity::class.java).equalTo("chatId", id).findAll()
            .toLocalListTag()

    fun getChatModelsHistory(): List<ChatModel> =
        realm.where(ChatModelEntity::class.java).findAll().toModelListTag()

    fun getSelectedModel(id: Long): ChatModel? =
        realm.where(ChatModelEntity::class.java).equalTo("id", id).findFirst()?.toModel()

    /**
     * Null with no models. The order is Realm's unsorted order.
     */
    fun getLastModel(): ChatModel? =
        realm.where(ChatModelEntity::class.java).findAll().lastOrNull()?.toModel()

    /**
     * Next message id: with ids 0 to 4 stored it returns 5, and with none it returns 0.
     */
    fun getChatLastId(): Long =
        realm.where(ChatMessageEntity::class.java).max("id")?.toLong()?.plus(1L) ?: 0L

    /**
     * Model ids start at 1 when no model exists, unlike message ids, which start at 0.
     */
    fun getChatLastModelId(): Long =
        realm.where(ChatModelEntity::class.java).max("id")?.toLong()?.plus(1L) ?: 1L

    fun insertNewMessage(model: ChatMessageModel, callback: () -> Unit) {
        realm.executeTransactionAsync({ db: Realm ->
            db.insertOrUpdate(mapChatMessageModelToDB(model))
        }, {
            callback.invoke()
        }, { error -> error.printStackTrace() })
    }

    fun insertNewModel(model: ChatModel, callback: (Long) -> Unit) {
        // This uses the ChatModel overload of mapChatMessageModelToDB.
        realm.executeTransactionAsync({ db: Realm ->
            db.insertOrUpdate(mapChatMessageModelToDB(model))
        }, {
            // The success callback reports the highest model id. That matches the inserted model
            // only if its id is the largest.
            callback.invoke(getLastAddedModelId())
        }, { error -> error.printStackTrace() })
    }

    fun deleteMessages(messages: List<Long>, callback: () -> Unit) {
        realm.executeTransactionAsync({ db: Realm ->
            db.where(ChatMessageEntity::class.java)
                .`in`("id", messages.toTypedArray())
                .findAll()?.deleteAllFromRealm()
        }, {
            callback.invoke()
        }, { error -> error.printStackTrace() })
    }

    fun deleteMessages(id: Long, callback: () -> Unit) {
        // If no message has this id, nothing is deleted, but the callback still runs.
        realm.executeTransactionAsync({ db: Realm ->
            db.where(ChatMessageEntity::class.java)
                .equalTo("id", id)
                .findFirst()?.deleteFromRealm()
        }, {
            callback.invoke()
        }, { error -> error.printStackTrace() })
    }

    fun deleteChatModel(id: Long, callback: () -> Unit) {
        realm.executeTransactionAsync({ db: Realm ->
            db.where(ChatModelEntity::class.java)
                .equalTo("id", id)
                .findFirst()?.deleteFromRealm()
            // The chat's messages are removed in the same transaction as the model, so both
            // deletions commit together or neither does.
            db.where(ChatMessageEntity::class.java)
                .equalTo("chatId", id)
                .findAll()?.deleteAllFromRealm()
        }, {
            callback.invoke()
        }, { error -> error.printStackTrace() })
    }

    /**
     * True only when the Realm holds no objects of any class.
     */
    fun isEmpty(): Boolean = realm.isEmpty

    fun changeMessagesHello(messageText: String, callback: () -> Unit = {}) {
        // Rows match the stored enum ordinal, so reordering MessageType changes which messages are
        // updated.
        realm.executeTransactionAsync({ db: Realm ->
            val items = db.where(ChatMessageEntity::class.java).equalTo("messageType", MessageType.HelloMessage.ordinal).findAll()
            // Changes to these managed objects are saved when the transaction commits.
            items.forEach {
                it.messageText = messageText
            }
            }, {
            callback.invoke()
            }, { error -> error.printStackTrace() })
    }
}
