/*
 * A Realm row holding colour results as a string list, tagged with the cameraSelector value that
 * AuraColorsDao filters on. Its nullable id is the primary key.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class SimpleColorsIDDataModel(
    @PrimaryKey
    var id: Long? = null,
    var results: RealmList<String>? = RealmList(),
    var cameraSelector: Int? = 0
): RealmObject()
