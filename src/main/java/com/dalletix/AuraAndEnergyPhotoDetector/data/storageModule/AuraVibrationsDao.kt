/*
 * Writes vibration tags and finished exercises through asynchronous Realm transactions and reads
 * them back synchronously on the injected realm through VibrationMappers. Each write reports
 * success only through its callback, and on an error it prints the stack trace and skips the
 * callback. Each read returns every stored row and is recomputed on every call.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule

import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.FinishedExerciseEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.VibrationTagEntity
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.VibrationMappers
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import io.realm.Realm
import java.util.Date

class AuraVibrationsDao(val realm: Realm) {

    fun insertVibrationsTags(vibrationsTag: List<VibrationTagModel>, date: Date, callback: () -> Unit){
        realm.executeTransactionAsync({
            // The first let ignores its receiver, so this only calls the mapper. Inside the second
            // let, it is the background transaction's realm, and every tag is stamped with the
            // same date.
            vibrationsTag
                .let { VibrationMappers.mapVibrationTagModelToDB(vibrationsTag, date) }
                .let { it1 -> it.insert(it1) }
        }, {
            callback.invoke()
        },{ error -> error.printStackTrace() })
    }

    fun insertFinishedExerciseId(model: FinishedExerciseModel, callback: () -> Unit){
        realm.executeTransactionAsync({
            model
                .let { VibrationMappers.mapFinishedExerciseModelToDB(it) }
                .let { it1 -> it.insertOrUpdate(it1) }
        }, {
            callback.invoke()
        }, { error -> error.printStackTrace() })
    }

    val savedTags : List<VibrationTagLocalData> get() {
        return VibrationMappers.toLocalListTag(
            realm
                .where(VibrationTagEntity::class.java)
                .findAll())
    }

    fun getFinishedExercises() : List<FinishedExerciseModel>{
        return VibrationMappers.mapFinishedDBToLocal(realm
            .where(FinishedExerciseEntity::class.java)
            .findAll())
    }
}
