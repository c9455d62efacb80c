/*
 * Translates aura colour data between network, domain and Realm shapes. Colour-ID lists are plain
 * List<String> in the domain and RealmList<String> in storage, and the private helpers copy them
 * element by element. A null list stays null in both directions because of the safe calls.
 * mapRealmToDB reduces a whole RealmList of rows to a single row.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers

import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.SimpleColorsIDDataModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsIDModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel
import io.realm.RealmList

object SimpleAuraColorsMapper {

    /**
     * id is the moment of mapping, not when the colours were captured, and cameraSelector always
     * starts at 0.
     */
    fun mapResultToResultModelDomain(source: List<SimpleColorsModel>): ResultsModel =
        ResultsModel(
            id = System.currentTimeMillis(),
            cameraSelector = 0,
            results = source.map {
                // The fourth ColorsModel argument is left null, since SimpleColorsModel supplies
                // nothing for it.
                ColorsModel(
                    id = it.id,
                    color = it.color,
                    description = it.description,
                    null
                )
            },
            null
        )

    /**
     * The id is the current time in milliseconds, so two rows mapped in the same millisecond get
     * the same id (AuraColorsDao.saveColorsID offsets them). mapFromDBToColorIdModel reads it back.
     */
    fun mapColorIdModelToDB(source: ColorsIDModel): SimpleColorsIDDataModel =
        SimpleColorsIDDataModel(
            id = System.currentTimeMillis(),
            results = source.colorsID?.toRealmList(),
            cameraSelector = source.cameraSelector
        )

    fun mapFromDBToColorIdModel(source: SimpleColorsIDDataModel): ColorsIDModel =
        ColorsIDModel(
            id = source.id,
            colorsID = source.results?.toList(),
            cameraSelector = source.cameraSelector
        )

    /**
     * Keeps only the last row of the list and copies its id and results, while cameraSelector
     * stays at the constructor's default. An empty list yields a row whose id and results are both
     * null.
     */
    fun mapRealmToDB(result: RealmList<SimpleColorsIDDataModel>): SimpleColorsIDDataModel {
        val lastRow: SimpleColorsIDDataModel? = result.lastOrNull()
        return SimpleColorsIDDataModel(
            id = lastRow?.id,
            results = lastRow?.results
        )
    }

    private fun List<String>.toRealmList(): RealmList<String> {
        val realmList = RealmList<String>()
        this.forEach {
            realmList.add(it)
        }
        return realmList
    }

    /**
     * Inside this object this shadows the standard toList for RealmList<String>. It builds an
     * ArrayList copy, so the domain list holds its own elements rather than the Realm list.
     */
    private fun RealmList<String>.toList(): List<String> {
        val list = arrayListOf<String>()
        this.forEach {
            list.add(it)
        }
        return list
    }

}
