/*
 * Describes one exercise parsed from a JSON asset, maps its id to a drawable, and implements
 * Parcelable by hand so it can travel in a Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order: one int, then five strings.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model

import android.os.Parcel
import android.os.Parcelable
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.google.gson.annotations.SerializedName

data class VibrationExercisesModel(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("day")
        val day: String = "",
        @SerializedName("title")
        val title: String = "",
        @SerializedName("description")
        val description: String = "",
        @SerializedName("breathing_technique")
        val breathing_technique: String = "",
        @SerializedName("breathing_technique_description")
        val breathing_technique_description: String = "") : Parcelable {

        /**
         * Ids 1 to 14 map to exercise_1 through exercise_14. Any other id, including the default
         * 0, gets rectangle_rounded_all.
         */
        val imageResource: Int get() {
                return when(id){
                        1 -> R.drawable.exercise_1
                        2 -> R.drawable.exercise_2
                        3 -> R.drawable.exercise_3
                        4 -> R.drawable.exercise_4
                        5 -> R.drawable.exercise_5
                        6 -> R.drawable.exercise_6
                        7 -> R.drawable.exercise_7
                        8 -> R.drawable.exercise_8
                        9 -> R.drawable.exercise_9
                        10 -> R.drawable.exercise_10
                        11 -> R.drawable.exercise_11
                        12 -> R.drawable.exercise_12
                        13 -> R.drawable.exercise_13
                        14 -> R.drawable.exercise_14
                        else -> {
                                R.drawable.rectangle_rounded_all
                        }
                }
        }

        /**
         * The write order must match the read order in createFromParcel. Adding a field means
         * changing both methods together, or later fields will be read into the wrong slots.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(day)
                parcel.writeString(title)
                parcel.writeString(description)
                parcel.writeString(breathing_technique)
                parcel.writeString(breathing_technique_description)
        }

        override fun describeContents(): Int {
                // Returns 0 because no field holds a file descriptor.
                return 0
        }

        companion object CREATOR : Parcelable.Creator<VibrationExercisesModel> {
                override fun createFromParcel(parcel: Parcel): VibrationExercisesModel {
                        // Values are read back in constructor order: id, day, title, description,
                        // breathing_technique, breathing_technique_description. The !! assertions
                        // rely on writeToParcel having written non-null strings.
                        return VibrationExercisesModel(
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<VibrationExercisesModel?> {
                        return arrayOfNulls(size)
                }
        }
}
