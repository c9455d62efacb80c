/*
 * Parcelable record of one color result: id, color, description and a mutable photo path. It is
 * written and read as four strings in one fixed order.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ColorsModel(
    val id:String?,
    val color:String?,
    val description:String?,
    var photoPath:String?
): Parcelable {
    /**
     * The argument order must match writeToParcel. A string written as null reads back as null, so
     * all four nullable fields round-trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeString(description)
        parcel.writeString(photoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorsModel> {
        override fun createFromParcel(parcel: Parcel): ColorsModel {
            return ColorsModel(parcel)
        }

        override fun newArray(size: Int): Array<ColorsModel?> {
            return arrayOfNulls(size)
        }
    }
}
