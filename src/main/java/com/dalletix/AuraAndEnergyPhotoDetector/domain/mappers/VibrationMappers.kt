/*
 * Maps vibration tags and finished exercises between models and Realm entities. A saved
 * VibrationTagEntity bundles a list of tags with a date supplied by the caller and an id taken
 * from the current time in milliseconds, so two saves within one millisecond get equal ids.
 * Reading back turns each entity into VibrationTagLocalData, and finished exercises map field for
 * field in both directions.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers

import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagLocalData
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationTagModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.FinishedExerciseEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.TagEntity
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.VibrationTagEntity
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.FinishedExerciseModel
import io.realm.RealmList
import io.realm.RealmResults
import java.util.Date

object VibrationMappers {

    fun mapVibrationTagModelToDB(
        source: List<VibrationTagModel>,
        date: Date
    ): VibrationTagEntity =
        VibrationTagEntity(
            id = System.currentTimeMillis(),
            vibrationsTag = source.map { it.toEntity() }.toRealmListTag(),
            date = date
        )

    fun mapFinishedExerciseModelToDB(source: FinishedExerciseModel): FinishedExerciseEntity =
        source.toEntity()

    /**
     * Empty query results give an empty list, and each row becomes one FinishedExerciseModel in
     * result order.
     */
    fun mapFinishedDBToLocal(source: RealmResults<FinishedExerciseEntity>): List<FinishedExerciseModel> =
        source.map {
            it.toLocal()
        }


    private fun VibrationTagModel.toEntity(): TagEntity = TagEntity(
        id = this.id,
        name = this.name,
        percent = this.percent,
        selected = this.selected
    )

    private fun TagEntity.toLocal(): VibrationTagModel = VibrationTagModel(
        id = this.id,
        name = this.name,
        percent = this.percent,
        selected = this.selected
    )

    fun toLocalListTag(realmResults: RealmResults<VibrationTagEntity>): List<VibrationTagLocalData> =
        realmResults.map {
            // toSet().toList() drops tags that compare equal while keeping the order in which they
            // were first seen. Whether two tags count as equal depends on VibrationTagModel's
            // equals.
            VibrationTagLocalData(
                id = it.id,
                vibrationsTag = it.vibrationsTag.map { it.toLocal() }.toSet().toList(),
                date = it.date
            )
        }

    /**
     * Copies the mapped tags into a new unmanaged RealmList that the entity can hold, and an empty
     * source gives an empty list.
     */
    private fun List<TagEntity>.toRealmListTag(): RealmList<TagEntity> {
        val list = RealmList<TagEntity>()
        list.addAll(this)
        return list
    }

    private fun FinishedExerciseModel.toEntity(): FinishedExerciseEntity =
        FinishedExerciseEntity(
            idExercise = this.finishedExerciseId,
            finishedDate = this.finishedDate
        )

    private fun FinishedExerciseEntity.toLocal(): FinishedExerciseModel =
        FinishedExerciseModel(
            finishedExerciseId = this.idExercise,
            finishedDate = this.finishedDate
        )
}
