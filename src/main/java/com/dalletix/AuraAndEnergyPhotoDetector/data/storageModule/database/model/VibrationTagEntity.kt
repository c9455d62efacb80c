/*
 * Realm-persisted record keyed by id, holding a list of TagEntity objects and a date that defaults
 * to construction time.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class VibrationTagEntity(
    @PrimaryKey var id: Long? = null,
    var vibrationsTag: RealmList<TagEntity> = RealmList(),
    var date: Date = Date()
) : RealmObject()
