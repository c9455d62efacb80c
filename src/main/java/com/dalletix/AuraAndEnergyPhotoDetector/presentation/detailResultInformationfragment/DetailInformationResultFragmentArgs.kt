/*
 * Carries four required, non-null values (main colour, tone colour, colour type and compatibility
 * data) to a screen, and converts them to and from the two containers Android uses to pass and
 * restore them: a Bundle and a SavedStateHandle. The writers store each value under a fixed string
 * key. The readers look up the same keys in the same order and rebuild the object, so the key
 * strings on both sides must stay identical. Each value goes through the Parcelable path or the
 * Serializable path, chosen at runtime from its declared class, and any missing, null or
 * unstorable value stops the conversion with an exception.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.detailResultInformationfragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import java.io.Serializable

/**
 * Implementing NavArgs lets the Navigation library's navArgs() delegate handle this type; that
 * delegate finds the static fromBundle in the companion object by name. All four properties are
 * non-null, so a fully built instance never holds a missing argument.
 */
data class DetailInformationResultFragmentArgs(
        val mainColor: ColorsModel,
        val toneColor: ColorsModel,
        val colorType: ColorType,
        val colorCompatibility: CompatibilityData
) : NavArgs {
    /**
     * Builds a new Bundle on every call and writes the four values in declaration order, using the
     * keys mainColor, toneColor, colorType and colorCompatibility. The same keys are read back by
     * fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object. Parcelable is checked
        // first, so a class that implements both interfaces is written with putParcelable. A class
        // that implements neither makes the call throw before anything is returned.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putParcelable("mainColor", this.mainColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putSerializable("mainColor", this.mainColor as Serializable)
        } else {
            throw UnsupportedOperationException(ColorsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // toneColor has the same declared type as mainColor, so it always takes the same branch as
        // mainColor and is stored the same way.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putParcelable("toneColor", this.toneColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
            result.putSerializable("toneColor", this.toneColor as Serializable)
        } else {
            throw UnsupportedOperationException(ColorsModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If ColorType is a Kotlin enum, the Parcelable test fails unless the enum implements
        // Parcelable, and the Serializable test succeeds because every enum extends
        // java.lang.Enum, which implements Serializable. That is why the error text allows an
        // enum.
        if (Parcelable::class.java.isAssignableFrom(ColorType::class.java)) {
            result.putParcelable("colorType", this.colorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
            result.putSerializable("colorType", this.colorType as Serializable)
        } else {
            throw UnsupportedOperationException(ColorType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the last value written. A failure here throws after the first three puts have
        // already run, but the partly filled Bundle is never returned.
        if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
            result.putParcelable("colorCompatibility",
                    this.colorCompatibility as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
            result.putSerializable("colorCompatibility",
                    this.colorCompatibility as Serializable)
        } else {
            throw UnsupportedOperationException(CompatibilityData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branches, but writes into a fresh SavedStateHandle.
     * It suits code that builds a ViewModel's state from these arguments, such as a test.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The Parcelable or Serializable cast only picks which overload of set is called. The
        // stored object is the same instance in both branches.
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

    /**
     * Both readers reject a missing key and a key that maps to null with two different
     * IllegalArgumentException messages. That lets a caller tell an argument that was never passed
     * from one that was passed as null.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailInformationResultFragmentArgs {
            // A Bundle that has been through a Parcel needs a class loader that can find the app's
            // own model classes. Without one, unparcelling a custom Parcelable or Serializable
            // value in the get calls below can fail to resolve the class.
            bundle.classLoader = DetailInformationResultFragmentArgs::class.java.classLoader
            // Declared nullable because Bundle.get can return null. After the null check below
            // throws, the compiler treats it as non-null, which is what lets it be passed to the
            // constructor at the end.
            val __mainColor : ColorsModel?
            if (bundle.containsKey("mainColor")) {
                // This check repeats what toBundle enforces on the writing side. Reading only
                // needs the value to be storable one way or the other, so a single combined test
                // is enough here.
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    // The cast is unchecked against the stored object. If some other type was put
                    // under mainColor, this line throws ClassCastException rather than
                    // IllegalArgumentException.
                    __mainColor = bundle.get("mainColor") as ColorsModel?
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Worked case: a Bundle built with putParcelable("mainColor", null) passes
                // containsKey, reaches this point with null, and throws the "marked as non-null"
                // message.
                if (__mainColor == null) {
                    throw IllegalArgumentException("Argument \"mainColor\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Worked case: a Bundle holding only toneColor, colorType and colorCompatibility
                // fails here first. The later keys are never read, so only the first missing
                // argument in declaration order is reported.
                throw IllegalArgumentException("Required argument \"mainColor\" is missing and does not have an android:defaultValue")
            }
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
            // colorType is read with the same generic get call whichever path wrote it. An enum
            // stored through putSerializable comes back as the same constant and passes the cast.
            val __colorType : ColorType?
            if (bundle.containsKey("colorType")) {
                if (Parcelable::class.java.isAssignableFrom(ColorType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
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
            // This is the last argument read. A Bundle with the first three keys but no
            // colorCompatibility gets through every earlier check and then throws the "Required
            // argument" message from the else branch below.
            val __colorCompatibility : CompatibilityData?
            if (bundle.containsKey("colorCompatibility")) {
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    __colorCompatibility =
                            bundle.get("colorCompatibility") as CompatibilityData?
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__colorCompatibility == null) {
                    throw IllegalArgumentException("Argument \"colorCompatibility\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorCompatibility\" is missing and does not have an android:defaultValue")
            }
            // By this line each of the four locals has been assigned and proven non-null, so the
            // constructor receives only valid values.
            return DetailInformationResultFragmentArgs(__mainColor, __toneColor, __colorType,
                    __colorCompatibility)
        }

        /**
         * Reads the same four keys as fromBundle with the same order and error rules. It does not
         * set a class loader, because SavedStateHandle takes its values already as objects instead
         * of reading them from a Parcel.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DetailInformationResultFragmentArgs {
            // contains only reports whether the key exists. A key that was set to null still
            // passes, and that case is caught by the null check that follows.
            val __mainColor : ColorsModel?
            if (savedStateHandle.contains("mainColor")) {
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    // The type argument on get is not checked at runtime. A wrong stored type
                    // shows up as ClassCastException where the value is first used as a
                    // ColorsModel.
                    __mainColor = savedStateHandle.get<ColorsModel?>("mainColor")
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The messages from this reader have no trailing period, unlike fromBundle's. Code
                // that compares exception text has to allow for both forms.
                if (__mainColor == null) {
                    throw IllegalArgumentException("Argument \"mainColor\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mainColor\" is missing and does not have an android:defaultValue")
            }
            val __toneColor : ColorsModel?
            if (savedStateHandle.contains("toneColor")) {
                if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
                    __toneColor = savedStateHandle.get<ColorsModel?>("toneColor")
                } else {
                    throw UnsupportedOperationException(ColorsModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__toneColor == null) {
                    throw IllegalArgumentException("Argument \"toneColor\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"toneColor\" is missing and does not have an android:defaultValue")
            }
            val __colorType : ColorType?
            if (savedStateHandle.contains("colorType")) {
                if (Parcelable::class.java.isAssignableFrom(ColorType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
                    __colorType = savedStateHandle.get<ColorType?>("colorType")
                } else {
                    throw UnsupportedOperationException(ColorType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__colorType == null) {
                    throw IllegalArgumentException("Argument \"colorType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorType\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, compatibility data is checked last, so a handle missing several
            // keys reports mainColor first if it is absent.
            val __colorCompatibility : CompatibilityData?
            if (savedStateHandle.contains("colorCompatibility")) {
                if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
                    __colorCompatibility =
                            savedStateHandle.get<CompatibilityData?>("colorCompatibility")
                } else {
                    throw UnsupportedOperationException(CompatibilityData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__colorCompatibility == null) {
                    throw IllegalArgumentException("Argument \"colorCompatibility\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"colorCompatibility\" is missing and does not have an android:defaultValue")
            }
            // The result is equal under data class equality to an instance passed through
            // toSavedStateHandle, as long as the stored objects compare equal.
            return DetailInformationResultFragmentArgs(__mainColor, __toneColor, __colorType,
                    __colorCompatibility)
        }
    }
}
