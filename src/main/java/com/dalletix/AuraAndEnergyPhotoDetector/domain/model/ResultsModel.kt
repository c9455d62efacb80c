/*
 * Parcelable results record: an optional id, camera selector, list of ColorsModel entries and
 * photo path. Both directions share one layout: an int flag (0 null, 1 present) before the id,
 * selector and list, then the list size and each entry's own fields, and last the path string.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ResultsModel(
    val id:Long?,
    var cameraSelector:Int?,
    val results:List<ColorsModel>?,
    var photoPath:String?
):Parcelable{
    /**
     * Arguments are evaluated left to right, so the positional values and the named results
     * argument must stay in write order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        results = if (parcel.readInt() == 0) {
            null
        } else {
            val cnt = parcel.readInt() // The size of the list
            val myArray = ArrayList<ColorsModel>(cnt)

            // Each entry is decoded inline by ColorsModel's creator, which reads four strings, so
            // a cnt of 2 reads eight strings.
            for (i in 0..<cnt) {
                myArray.add(ColorsModel.CREATOR.createFromParcel(parcel))
            }
            myArray
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }

        if (cameraSelector == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because cameraSelector is a var and cannot be smart-cast.
            parcel.writeInt(cameraSelector!!)
        }
        if (results != null) {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (element in results) {
                element.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(photoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultsModel> {
        override fun createFromParcel(parcel: Parcel): ResultsModel {
            return ResultsModel(parcel)
        }

        override fun newArray(size: Int): Array<ResultsModel?> {
            return arrayOfNulls(size)
        }
    }
}
