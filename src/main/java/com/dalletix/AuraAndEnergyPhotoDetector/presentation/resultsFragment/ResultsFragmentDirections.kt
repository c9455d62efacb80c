/*
 * Describes the navigation actions that lead away from the results screen, each as a NavDirections
 * value holding an action id and a Bundle of arguments. Callers use the companion functions, which
 * wrap their arguments in one of three private data classes; the fourth action takes no arguments.
 * When the navigation controller reads arguments, the getter copies every field into a new Bundle
 * under a fixed string key. It stores each field as Parcelable or Serializable, whichever the
 * declared class implements. Nothing is shared between calls, and the receiving screen must read
 * the same keys.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import java.io.Serializable

/**
 * The private constructor means no instance is ever created; the companion functions are the only
 * entry points.
 */
class ResultsFragmentDirections private constructor() {
    /**
     * Carries the colour pair and compatibility data to the sharing screen; being a data class
     * gives it equality by value, so two directions with equal arguments compare equal.
     */
    private data class ActionResultsFragmentToSharingFragment(
        val toneColor: ColorsModel,
        val mainColor: ColorsModel,
        val colorCompatibility: CompatibilityData
    ) : NavDirections {
        /**
         * Must name an action defined from the results destination in the navigation graph,
         * otherwise navigating with this object fails at runtime.
         */
        override val actionId: Int = R.id.action_resultsFragment_to_sharingFragment

        /**
         * Computed on every read rather than stored, so each access returns a separate Bundle
         * built from the current field values.
         */
        override val arguments: Bundle
            /**
             * The casts below are reached only after the runtime class check has confirmed the
             * interface, which is why the cast warning is silenced.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check is made on the declared class, not on the runtime object, and
                // Parcelable wins when a class implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putParcelable("toneColor", this.toneColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putSerializable("toneColor", this.toneColor as Serializable)
                } else {
                    // Reached only when the class implements neither interface; the exception
                    // surfaces when arguments is read, typically inside the navigate call.
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same decision as for toneColor, since both fields share the ColorsModel type;
                // only the key differs.
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putParcelable("mainColor", this.mainColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putSerializable("mainColor", this.mainColor as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key colorCompatibility is what the destination must use to read this value
                // back.
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    result.putParcelable("colorCompatibility", this.colorCompatibility as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    result.putSerializable("colorCompatibility", this.colorCompatibility as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Bundle ends with exactly three entries: toneColor, mainColor and
                // colorCompatibility.
                return result
            }
    }

    /**
     * Leads to the detailed information screen; unlike the sharing action, its fields start with
     * mainColor and add a colorType value.
     */
    private data class ActionResultsFragmentToDetailInformationResultFragment(
        val mainColor: ColorsModel,
        val toneColor: ColorsModel,
        val colorType: ColorType,
        val colorCompatibility: CompatibilityData
    ) : NavDirections {
        /**
         * Distinct action id from the sharing one; the Bundle layout alone does not identify the
         * destination.
         */
        override val actionId: Int = R.id.action_resultsFragment_to_detailInformationResultFragment

        /**
         * Builds four entries in the order mainColor, toneColor, colorType, colorCompatibility;
         * order in a Bundle does not matter, only the keys do.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putParcelable("mainColor", this.mainColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putSerializable("mainColor", this.mainColor as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putParcelable("toneColor", this.toneColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putSerializable("toneColor", this.toneColor as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If ColorType is a Kotlin enum, it is Serializable through java.lang.Enum, so it
                // takes the putSerializable branch unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ColorType::class.java)) {
                    result.putParcelable("colorType", this.colorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
                    result.putSerializable("colorType", this.colorType as Serializable)
                } else {
                    // The message mentions enums because enums pass the Serializable check without
                    // declaring it explicitly.
                    throw UnsupportedOperationException(ColorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Identical packing to the sharing action, so both destinations can read
                // compatibility data with the same key.
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    result.putParcelable("colorCompatibility", this.colorCompatibility as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    result.putSerializable("colorCompatibility", this.colorCompatibility as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The finished Bundle holds four entries when no branch throws.
                return result
            }
    }

    /**
     * Same four fields and keys as the detail-information action; only the action id below
     * differs, so the two destinations receive identically shaped arguments.
     */
    private data class ActionResultsFragmentToFullDetailFragment(
        val mainColor: ColorsModel,
        val toneColor: ColorsModel,
        val colorType: ColorType,
        val colorCompatibility: CompatibilityData
    ) : NavDirections {
        /**
         * Selects the full-detail destination; swapping this id with the one above would silently
         * send the user to the other screen.
         */
        override val actionId: Int = R.id.action_resultsFragment_to_fullDetailFragment

        /**
         * Built the same way as the other getters, and any of the four fields can throw here if
         * its class supports neither interface.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putParcelable("mainColor", this.mainColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putSerializable("mainColor", this.mainColor as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putParcelable("toneColor", this.toneColor as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    result.putSerializable("toneColor", this.toneColor as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ColorType::class.java)) {
                    result.putParcelable("colorType", this.colorType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
                    result.putSerializable("colorType", this.colorType as Serializable)
                } else {
                    throw UnsupportedOperationException(ColorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    result.putParcelable("colorCompatibility", this.colorCompatibility as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    result.putSerializable("colorCompatibility", this.colorCompatibility as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Returns a fresh four-entry Bundle for the full-detail screen.
                return result
            }
    }

    /**
     * Factory functions hide the private classes and expose only the NavDirections interface to
     * callers.
     */
    companion object {
        /**
         * Parameters run tone first, then main; passing two ColorsModel values in the wrong order
         * compiles but swaps them on the sharing screen.
         */
        public fun actionResultsFragmentToSharingFragment(
            toneColor: ColorsModel,
            mainColor: ColorsModel,
            colorCompatibility: CompatibilityData
        ): NavDirections = ActionResultsFragmentToSharingFragment(toneColor, mainColor,
                colorCompatibility)

        /**
         * Here main comes before tone, the reverse of the sharing function, so callers must check
         * the order per action.
         */
        public fun actionResultsFragmentToDetailInformationResultFragment(
            mainColor: ColorsModel,
            toneColor: ColorsModel,
            colorType: ColorType,
            colorCompatibility: CompatibilityData
        ): NavDirections = ActionResultsFragmentToDetailInformationResultFragment(mainColor,
                toneColor, colorType, colorCompatibility)

        /**
         * Takes the same parameters in the same order as the detail-information function and
         * differs only in the destination it targets.
         */
        public fun actionResultsFragmentToFullDetailFragment(
            mainColor: ColorsModel,
            toneColor: ColorsModel,
            colorType: ColorType,
            colorCompatibility: CompatibilityData
        ): NavDirections = ActionResultsFragmentToFullDetailFragment(mainColor, toneColor,
                colorType, colorCompatibility)

        /**
         * No arguments are needed, so ActionOnlyNavDirections supplies the action id with an empty
         * Bundle.
         */
        public fun actionResultsFragmentToColorsCompatibilityFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_resultsFragment_to_colorsCompatibilityFragment)
    }
}
