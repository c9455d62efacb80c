/*
 * A chat stored in Realm and keyed by id, with a template number and a title. Its creation date is
 * kept as an ISO yyyy-MM-dd string that defaults to today.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.time.LocalDate

@RealmClass
open class ChatModelEntity(
    @PrimaryKey
    var id: Long = 0L,
    var templateId: Int = 1,
    var date: String = LocalDate.now().toString(),
    var title: String = ""
): RealmObject()
