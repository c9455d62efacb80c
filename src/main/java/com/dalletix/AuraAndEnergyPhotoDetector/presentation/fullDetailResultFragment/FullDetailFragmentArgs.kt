/*
 * Carries the four values the full-detail screen is opened with, and converts them to and from a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each value under a fixed
 * string key, and fromBundle and fromSavedStateHandle read the same keys to rebuild the object, so
 * a key renamed in one method must be renamed in all four. Each value is stored as Parcelable if
 * its declared class implements Parcelable, otherwise as Serializable, and
 * UnsupportedOperationException is thrown if it implements neither. Reading requires every key to
 * be present and non-null and throws IllegalArgumentException otherwise, so there are no optional
 * arguments or defaults.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All four properties are non-null and set in the constructor, so any instance holds a full
 * argument set. Being a data class, equality and copy come from these four values. Implementing
 * NavArgs marks it as a navigation argument holder.
 */
data class FullDetailFragmentArgs(
        val mainColor: ColorsModel,
    val toneColor: ColorsModel,
    val colorType: ColorType,
    val colorCompatibility: CompatibilityData) : NavArgs {
    /**
     * Builds a new Bundle on every call. The values are written in declaration order, and a throw
     * on any of them ends the call, so a partly filled Bundle is never returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class ColorsModel, not on the runtime value, so every
        // instance takes the same branch. Parcelable is tested first, so a class that implements
        // both interfaces is written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putParcelable("mainColor", this.mainColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putSerializable("mainColor", this.mainColor as Serializable)
        } else {
            throw UnsupportedOperationException(ColorsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // toneColor has the same type as mainColor, so it always takes the same branch as
        // mainColor; only the key differs.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putParcelable("toneColor", this.toneColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putSerializable("toneColor", this.toneColor as Serializable)
        } else {
            throw UnsupportedOperationException(ColorsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If ColorType is an enum that does not implement Parcelable, it reaches the Serializable
        // branch, because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(ColorType::class.java)) {
            result.putParcelable("colorType", this.colorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
            result.putSerializable("colorType", this.colorType as Serializable)
        } else {
            throw UnsupportedOperationException(ColorType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // colorCompatibility follows the same Parcelable-then-Serializable rule as the other three
        // values.
        if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
            result.putParcelable("colorCompatibility", this.colorCompatibility as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
            result.putSerializable("colorCompatibility", this.colorCompatibility as Serializable)
        } else {
            throw UnsupportedOperationException(CompatibilityData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Bundle holds exactly four entries, keyed "mainColor", "toneColor", "colorType" and
        // "colorCompatibility". fromBundle reads these keys.
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same branch choice, but writes into a new
     * SavedStateHandle. fromSavedStateHandle reads this result back. The cast picks which set
     * overload receives each value.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.set("mainColor", this.mainColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.set("mainColor", this.mainColor as Serializable)
        } else {
            throw UnsupportedOperationException(ColorsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.set("toneColor", this.toneColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.set("toneColor", this.toneColor as Serializable)
        } else {
            throw UnsupportedOperationException(ColorsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ColorType::class.java)) {
            result.set("colorType", this.colorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
            result.set("colorType", this.colorType as Serializable)
        } else {
            throw UnsupportedOperationException(ColorType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
            result.set("colorCompatibility", this.colorCompatibility as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
            result.set("colorCompatibility", this.colorCompatibility as Serializable)
        } else {
            throw UnsupportedOperationException(CompatibilityData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * Sets the Bundle's class loader to this class's loader before anything is read. A Bundle
         * restored from a parcel needs it to find app classes such as ColorsModel when it
         * unparcels Parcelable values. Without it, reading the values can fail to load those
         * classes.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullDetailFragmentArgs {
            (bundle as Bundle).setClassLoader(FullDetailFragmentArgs::class.java.classLoader)
            // Declared nullable so the null check below can follow the read. After the throwing
            // branches, Kotlin smart-casts it to non-null, which lets the constructor call at the
            // end accept it.
            val __mainColor : ColorsModel?
            if (bundle.containsKey("mainColor")) {
                // This repeats the write-side type test. Both accepted branches read the same way,
                // with an untyped bundle.get followed by a cast. A value of another type stored
                // under the key fails at the cast instead of reaching the IllegalArgumentException
                // checks.
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    __mainColor = bundle.get("mainColor") as ColorsModel?
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Having the key is not enough. A key stored with a null value is rejected here as
                // well.
                if (__mainColor == null) {
                    throw IllegalArgumentException("Argument \"mainColor\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached only when the key is absent, for example when the Bundle was not
                // produced by toBundle.
                throw IllegalArgumentException("Required argument \"mainColor\" is missing and does not have an android:defaultValue")
            }
            // toneColor is read exactly like mainColor, with its own key and its own error
            // messages.
            val __toneColor : ColorsModel?
            if (bundle.containsKey("toneColor")) {
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    __toneColor = bundle.get("toneColor") as ColorsModel?
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__toneColor == null) {
                    throw IllegalArgumentException("Argument \"toneColor\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toneColor\" is missing and does not have an android:defaultValue")
            }
            // colorType goes through the same present, type-allowed and non-null checks.
            val __colorType : ColorType?
            if (bundle.containsKey("colorType")) {
                if (Parcelable::class.java.isAssignableFrom(ColorType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
                    // For an enum stored with putSerializable, get returns the enum constant and
                    // the cast keeps it as ColorType.
                    __colorType = bundle.get("colorType") as ColorType?
                } else {
                    throw UnsupportedOperationException(ColorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__colorType == null) {
                    throw IllegalArgumentException("Argument \"colorType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorType\" is missing and does not have an android:defaultValue")
            }
            // colorCompatibility is the last value checked. The object is built only after all
            // four values have passed.
            val __colorCompatibility : CompatibilityData?
            if (bundle.containsKey("colorCompatibility")) {
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    // The value is read with untyped get and cast to CompatibilityData, as with
                    // the other three values.
                    __colorCompatibility = bundle.get("colorCompatibility") as CompatibilityData?
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under "colorCompatibility" is rejected like a missing one, with a
                // message that names the argument.
                if (__colorCompatibility == null) {
                    throw IllegalArgumentException("Argument \"colorCompatibility\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorCompatibility\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed positionally in declaration order. Swapping mainColor and
            // toneColor would compile, because they share a type, but would silently exchange the
            // two colors.
            return FullDetailFragmentArgs(__mainColor, __toneColor, __colorType, __colorCompatibility)
        }

        /**
         * Reads the keys written by toSavedStateHandle with the same checks as fromBundle. No
         * class loader is set here, because values are read straight from the handle. The
         * null-value messages differ from fromBundle's only in lacking the final period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FullDetailFragmentArgs {
            val __mainColor : ColorsModel?
            if (savedStateHandle.contains("mainColor")) {
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    // The typed get returns the stored value as a nullable ColorsModel. A key that
                    // exists but holds null falls through to the check below.
                    __mainColor = savedStateHandle.get<ColorsModel?>("mainColor")
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null mainColor is rejected, which keeps the constructor's non-null
                // requirement.
                if (__mainColor == null) {
                    throw IllegalArgumentException("Argument \"mainColor\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mainColor\" is missing and does not have an android:defaultValue")
            }
            // toneColor repeats the mainColor steps under its own key.
            val __toneColor : ColorsModel?
            if (savedStateHandle.contains("toneColor")) {
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    __toneColor = savedStateHandle.get<ColorsModel?>("toneColor")
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null toneColor is rejected in the same way.
                if (__toneColor == null) {
                    throw IllegalArgumentException("Argument \"toneColor\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toneColor\" is missing and does not have an android:defaultValue")
            }
            // colorType is read from the handle with the same Parcelable-or-Serializable check.
            val __colorType : ColorType?
            if (savedStateHandle.contains("colorType")) {
                if (Parcelable::class.java.isAssignableFrom(ColorType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
                    __colorType = savedStateHandle.get<ColorType?>("colorType")
                } else {
                    throw UnsupportedOperationException(ColorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null colorType is rejected.
                if (__colorType == null) {
                    throw IllegalArgumentException("Argument \"colorType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorType\" is missing and does not have an android:defaultValue")
            }
            // colorCompatibility is the last value read from the handle.
            val __colorCompatibility : CompatibilityData?
            if (savedStateHandle.contains("colorCompatibility")) {
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    __colorCompatibility = savedStateHandle.get<CompatibilityData?>("colorCompatibility")
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null colorCompatibility is rejected.
                if (__colorCompatibility == null) {
                    throw IllegalArgumentException("Argument \"colorCompatibility\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorCompatibility\" is missing and does not have an android:defaultValue")
            }
            // Every local is non-null at this point, so the constructor receives a complete
            // argument set, in the same order as in fromBundle.
            return FullDetailFragmentArgs(__mainColor, __toneColor, __colorType, __colorCompatibility)
        }
    }
}
