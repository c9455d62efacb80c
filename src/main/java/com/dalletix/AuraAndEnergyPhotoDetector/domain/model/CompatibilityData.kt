/*
 * Parcelable grouping of compatibility entries in four tiers plus a user percentage. It is written
 * as four string lists and then one int, and read back in that same order.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CompatibilityData(
    val idealCompatibility:List<String>,
    val goodCompatibility:List<String>,
    val middleCompatibility:List<String>,
    val lowCompatibility:List<String>,
    var percentOfUsers: Int,
): Parcelable {

    /**
     * The !! asserts throw if a list reads back as null. writeToParcel here only gets non-null
     * lists, since the fields are non-null types. Keep the read order identical to the write
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(idealCompatibility)
        parcel.writeStringList(goodCompatibility)
        parcel.writeStringList(middleCompatibility)
        parcel.writeStringList(lowCompatibility)
        // percentOfUsers is a var, so the parcel carries whatever value it holds at write time.
        parcel.writeInt(percentOfUsers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompatibilityData> {
        override fun createFromParcel(parcel: Parcel): CompatibilityData {
            return CompatibilityData(parcel)
        }

        override fun newArray(size: Int): Array<CompatibilityData?> {
            return arrayOfNulls(size)
        }
    }
}
