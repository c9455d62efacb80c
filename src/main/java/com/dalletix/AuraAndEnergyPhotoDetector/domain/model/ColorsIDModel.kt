/*
 * Carries an optional id, a list of color ids and an optional camera selector through Android
 * Parcels. writeToParcel and the Parcel constructor must use the same field order.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ColorsIDModel (
    val id:Long?,
    val colorsID:List<String>?,
    val cameraSelector:Int?
): Parcelable {

    /**
     * Reads in the order writeToParcel writes: an int flag before the id, then the string list,
     * then a flag before cameraSelector. A 0 flag gives null, so null values round-trip; a null
     * list comes back as null too.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeStringList(colorsID)
        if (cameraSelector == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cameraSelector)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorsIDModel> {
        override fun createFromParcel(parcel: Parcel): ColorsIDModel {
            return ColorsIDModel(parcel)
        }

        override fun newArray(size: Int): Array<ColorsIDModel?> {
            return arrayOfNulls(size)
        }
    }
}
