/*
 * A chat message stored in Realm and keyed by id. messageType holds a MessageType ordinal, so
 * reordering that enum changes how stored rows read back. messageDate defaults to today's ISO
 * date.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.time.LocalDate

@RealmClass
open class ChatMessageEntity(
    @PrimaryKey
    var id: Long = 0L,
    var messageText: String? = null,
    var messageType: Int = MessageType.MessageFromUser.ordinal,
    var messageDate: String? = LocalDate.now().toString(),
    var chatId: Long = 0L
): RealmObject()
