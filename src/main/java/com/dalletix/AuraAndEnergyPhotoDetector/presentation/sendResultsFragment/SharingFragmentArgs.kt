/*
 * Converts three required values (a tone color, a main color and compatibility data) between a
 * typed object and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * each value under a fixed string key, and fromBundle and fromSavedStateHandle read those same
 * keys back. The four methods must therefore agree on the key strings "toneColor", "mainColor" and
 * "colorCompatibility". On writing, a value is stored as Parcelable if its class implements it,
 * otherwise as Serializable, otherwise UnsupportedOperationException is thrown. On reading, a
 * missing key or a stored null throws IllegalArgumentException.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All three properties are non-null, and both readers reject a missing or null entry, so a round
 * trip always yields three real values.
 */
data class SharingFragmentArgs(
  val toneColor: ColorsModel,
  val mainColor: ColorsModel,
  val colorCompatibility: CompatibilityData,
) : NavArgs {
  /**
   * The Parcelable or Serializable choice is made from the declared class, not from the runtime
   * instance. Parcelable is tested first, so a type that implements both is always written with
   * putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // For example, if ColorsModel implements Parcelable, toneColor is stored with putParcelable
    // under "toneColor", and fromBundle later reads it back with bundle.get plus a cast.
    if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.putParcelable("toneColor", this.toneColor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.putSerializable("toneColor", this.toneColor as Serializable)
    } else {
      throw UnsupportedOperationException(ColorsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // mainColor shares toneColor's type, so it takes the same branch as toneColor did.
    if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.putParcelable("mainColor", this.mainColor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.putSerializable("mainColor", this.mainColor as Serializable)
    } else {
      throw UnsupportedOperationException(ColorsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // CompatibilityData is checked on its own, so it may be stored by a different mechanism than
    // the two colors.
    if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
      result.putParcelable("colorCompatibility", this.colorCompatibility as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
      result.putSerializable("colorCompatibility", this.colorCompatibility as Serializable)
    } else {
      throw UnsupportedOperationException(CompatibilityData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type tests, so fromSavedStateHandle can read the
   * result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.set("toneColor", this.toneColor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.set("toneColor", this.toneColor as Serializable)
    } else {
      throw UnsupportedOperationException(ColorsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.set("mainColor", this.mainColor as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
      result.set("mainColor", this.mainColor as Serializable)
    } else {
      throw UnsupportedOperationException(ColorsModel::class.java.name +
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
    @JvmStatic
    fun fromBundle(bundle: Bundle): SharingFragmentArgs {
      // The bundle is given this class's loader so that app-defined Parcelable values can be
      // unmarshalled when they are read.
      bundle.classLoader = SharingFragmentArgs::class.java.classLoader
      val __toneColor : ColorsModel?
      if (bundle.containsKey("toneColor")) {
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          // bundle.get is untyped, so if another type is stored under this key, the cast fails
          // with ClassCastException instead of returning null.
          __toneColor = bundle.get("toneColor") as ColorsModel?
        } else {
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Runs after the cast, so a stored null is rejected here rather than being passed into the
        // non-null constructor.
        if (__toneColor == null) {
          throw IllegalArgumentException("Argument \"toneColor\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toneColor\" is missing and does not have an android:defaultValue")
      }
      val __mainColor : ColorsModel?
      if (bundle.containsKey("mainColor")) {
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          __mainColor = bundle.get("mainColor") as ColorsModel?
        } else {
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mainColor == null) {
          throw IllegalArgumentException("Argument \"mainColor\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mainColor\" is missing and does not have an android:defaultValue")
      }
      val __colorCompatibility : CompatibilityData?
      if (bundle.containsKey("colorCompatibility")) {
        if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java) ||
            Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
          __colorCompatibility = bundle.get("colorCompatibility") as CompatibilityData?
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
      // After the three null checks, the nullable locals are smart-cast to non-null for the
      // constructor.
      return SharingFragmentArgs(__toneColor, __mainColor, __colorCompatibility)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SharingFragmentArgs {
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
      val __mainColor : ColorsModel?
      if (savedStateHandle.contains("mainColor")) {
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          __mainColor = savedStateHandle.get<ColorsModel?>("mainColor")
        } else {
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mainColor == null) {
          throw IllegalArgumentException("Argument \"mainColor\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mainColor\" is missing and does not have an android:defaultValue")
      }
      val __colorCompatibility : CompatibilityData?
      if (savedStateHandle.contains("colorCompatibility")) {
        if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java) ||
            Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
          // An absent key is already excluded by contains, so a null here can only mean that null
          // was explicitly stored.
          __colorCompatibility = savedStateHandle.get<CompatibilityData?>("colorCompatibility")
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
      return SharingFragmentArgs(__toneColor, __mainColor, __colorCompatibility)
    }
  }
}
