/*
 * A Realm row with an exercise id and a finish date. It has no primary key, so duplicate rows can
 * exist.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class FinishedExerciseEntity(
    var idExercise: Int = 1,
    var finishedDate: Date? = null,
): RealmObject()
