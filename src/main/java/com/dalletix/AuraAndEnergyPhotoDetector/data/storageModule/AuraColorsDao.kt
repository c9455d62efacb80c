/*
 * Saves colour-result models to Realm and reads them back as one combined model. Writes run in an
 * asynchronous transaction on a background realm, while reads run synchronously on the injected
 * realm and so must happen on its thread. Each read copies the live query results into a
 * standalone RealmList before SimpleAuraColorsMapper turns them into a ColorsIDModel.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule

import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model.SimpleColorsIDDataModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.mappers.SimpleAuraColorsMapper
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsIDModel
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class AuraColorsDao(val realm: Realm) {
    /**
     * Only a successful commit invokes the callback; on failure the stack trace is printed and the
     * callback never fires. If the mapper gives each row id 100, three models get ids 100, 101 and
     * 102, and a null id stays null.
     */
    fun saveColorsID(result: List<ColorsIDModel>, callback: () -> Unit) {
        // "it" is the realm of the background transaction
        realm.executeTransactionAsync({
            // The rows of one save are mapped in the same millisecond: the index keeps their keys apart
            result.mapIndexed { index, model ->
                it.insert(SimpleAuraColorsMapper.mapColorIdModelToDB(model).apply { id = id?.plus(index) })
            }
        }, {
            callback.invoke()
        }, { error -> error.printStackTrace() })
    }

    private fun getObjectsByCameraSelector(cameraSelector: Int): RealmResults<SimpleColorsIDDataModel> {
        // The field is named by a string, so renaming it in the entity breaks this query only at
        // runtime.
        return realm.where(SimpleColorsIDDataModel::class.java).equalTo("cameraSelector", cameraSelector).findAll()
    }
    fun getColorsIDResult(cameraSelector: Int): ColorsIDModel {
        return SimpleAuraColorsMapper.mapFromDBToColorIdModel(
            SimpleAuraColorsMapper.mapRealmToDB(RealmList<SimpleColorsIDDataModel>().apply { getObjectsByCameraSelector(cameraSelector).let { it.let { realmResult ->addAll(
                realmResult
            ) } } }))
    }

    private fun getAllObjects(): RealmResults<SimpleColorsIDDataModel>? {
        return realm.where(SimpleColorsIDDataModel::class.java).findAll()
    }
    val allColorsIDResult: ColorsIDModel get() {

        return SimpleAuraColorsMapper.mapFromDBToColorIdModel(
            SimpleAuraColorsMapper.mapRealmToDB(
            RealmList<SimpleColorsIDDataModel>().apply { getAllObjects()?.let { it.let { it1 -> this.addAll(it1) } } }))
    }
    /**
     * True when no colour rows are stored, whatever other classes the realm holds.
     */
    fun isEmpty(): Boolean {
        return realm.where(SimpleColorsIDDataModel::class.java).findAll().isEmpty()
    }
}
