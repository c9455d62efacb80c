/*
 * Holds the single required ResultsModel argument for the results screen and moves it to and from
 * a Bundle or SavedStateHandle under the key "result". Each method prefers Parcelable over
 * Serializable, checking at runtime which one ResultsModel implements, and throws
 * UnsupportedOperationException if it implements neither. Reading back throws
 * IllegalArgumentException when the key is missing or holds null, so the writer and the reader
 * must use the same key.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel

import java.io.Serializable

data class ResultsFragmentArgs(
  val result: ResultsModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every call takes the same branch,
    // and the cast cannot fail once the class has passed the check.
    if (Parcelable::class.java.isAssignableFrom(ResultsModel::class.java)) {
      result.putParcelable("result", this.result as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultsModel::class.java)) {
      result.putSerializable("result", this.result as Serializable)
    } else {
      throw UnsupportedOperationException(ResultsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResultsModel::class.java)) {
      result.set("result", this.result as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultsModel::class.java)) {
      result.set("result", this.result as Serializable)
    } else {
      throw UnsupportedOperationException(ResultsModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * Lets Java callers invoke this as a static method on ResultsFragmentArgs.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultsFragmentArgs {
      // Set before reading so that unparcelling can load app classes such as ResultsModel.
      bundle.classLoader = ResultsFragmentArgs::class.java.classLoader
      val __result : ResultsModel?
      if (bundle.containsKey("result")) {
        if (Parcelable::class.java.isAssignableFrom(ResultsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultsModel::class.java)) {
          // Bundle.get serves both storage kinds, and the nullable cast lets a stored null reach
          // the check below.
          __result = bundle.get("result") as ResultsModel?
        } else {
          throw UnsupportedOperationException(ResultsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__result == null) {
          throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
      }
      return ResultsFragmentArgs(__result)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultsFragmentArgs {
      val __result : ResultsModel?
      if (savedStateHandle.contains("result")) {
        if (Parcelable::class.java.isAssignableFrom(ResultsModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultsModel::class.java)) {
          __result = savedStateHandle["result"]
        } else {
          throw UnsupportedOperationException(ResultsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Presence of the key is not enough: a key stored with a null value still fails here.
        if (__result == null) {
          throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
      }
      return ResultsFragmentArgs(__result)
    }
  }
}
