/*
 * A Realm row for a named tag with a percent value and a selection flag. It declares no primary
 * key.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.database.model

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class TagEntity(
    open var id: Int = 0,
    open var name: String = "",
    open var percent: Int = 0,
    open var selected: Boolean = false
): RealmObject()
