/*
 * Builds the navigation action from the colors compatibility screen to the sharing screen,
 * carrying two ColorsModel values and one CompatibilityData. Callers go through the companion
 * factory, which returns a private NavDirections data class. The navigation controller then reads
 * actionId and arguments from that object. The bundle keys "toneColor", "mainColor" and
 * "colorCompatibility" must match the names the sharing screen reads. Arguments are packed each
 * time the getter is read, not when the action is created.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.compatibility

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion factory is
 * used.
 */
class ColorsCompatibilityFragmentDirections private constructor() {

    private data class ActionColorsCompatibilityFragmentToSharingFragment(
        val toneColor: ColorsModel,
        val mainColor: ColorsModel,
        val colorCompatibility: CompatibilityData
    ) : NavDirections {
        /**
         * Navigation resolves this id to the destination, so the sharing screen needs no reference
         * here.
         */
        override val actionId: Int = R.id.action_colorsCompatibilityFragment_to_sharingFragment

        /**
         * Each read builds a new Bundle, so later reads carry no mutations made to an earlier one.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The check is on the declared class ColorsModel, not on the runtime object, and
                // Parcelable wins when both interfaces apply. If neither applies, the exception
                // surfaces when arguments are read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    bundle.putParcelable("toneColor", toneColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    bundle.putSerializable("toneColor", toneColor as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ColorsModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    bundle.putParcelable("mainColor", mainColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    bundle.putSerializable("mainColor", mainColor as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ColorsModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same rule for CompatibilityData, which needs its own check because it is a
                // separate type from ColorsModel.
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    bundle.putParcelable("colorCompatibility", colorCompatibility as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    bundle.putSerializable(
                        "colorCompatibility",
                        colorCompatibility as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        CompatibilityData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return bundle
            }
    }

    companion object {
        /**
         * The only entry point for callers; the returned object stays opaque behind NavDirections.
         */
        fun actionColorsCompatibilityFragmentToSharingFragment(
            toneColor: ColorsModel,
            mainColor: ColorsModel,
            colorCompatibility: CompatibilityData
        ): NavDirections {
            return ActionColorsCompatibilityFragmentToSharingFragment(
                toneColor, mainColor, colorCompatibility
            )
        }
    }
}
