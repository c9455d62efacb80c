/*
 * Carries the single required exerciseModel argument for the exercise details screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "exerciseModel". The writers choose
 * Parcelable or Serializable storage by checking at run time which interface
 * VibrationExercisesModel implements, and they throw UnsupportedOperationException if it
 * implements neither. The readers apply the same check. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so the key string must match on both sides.
 * The readers throw IllegalArgumentException when the key is missing or holds null.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_details_exercise

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import java.io.Serializable

data class DetailVibrationExerciseFragmentArgs(
  val exerciseModel: VibrationExercisesModel
) : NavArgs {
  /**
   * The cast below runs only after isAssignableFrom has shown that the model class implements the
   * interface, so the warning about a cast that can never succeed is silenced.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(VibrationExercisesModel::class.java)) {
      result.putParcelable("exerciseModel", this.exerciseModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VibrationExercisesModel::class.java)) {
      result.putSerializable("exerciseModel", this.exerciseModel as Serializable)
    } else {
      throw UnsupportedOperationException(VibrationExercisesModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VibrationExercisesModel::class.java)) {
      result.set("exerciseModel", this.exerciseModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VibrationExercisesModel::class.java)) {
      result.set("exerciseModel", this.exerciseModel as Serializable)
    } else {
      throw UnsupportedOperationException(VibrationExercisesModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailVibrationExerciseFragmentArgs {
      // Setting this class's loader lets the Bundle resolve the app's own model class when it
      // unpacks the stored value.
      bundle.setClassLoader(DetailVibrationExerciseFragmentArgs::class.java.getClassLoader())
      val __exerciseModel : VibrationExercisesModel?
      if (bundle.containsKey("exerciseModel")) {
        if (Parcelable::class.java.isAssignableFrom(VibrationExercisesModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VibrationExercisesModel::class.java)) {
          // The value is cast to the nullable type, so a stored null does not fail here; it
          // reaches the explicit null check below instead.
          __exerciseModel = bundle.get("exerciseModel") as VibrationExercisesModel?
        } else {
          throw UnsupportedOperationException(VibrationExercisesModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__exerciseModel == null) {
          throw IllegalArgumentException("Argument \"exerciseModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key and a key holding null both fail, with different messages, because the
        // argument has no default value.
        throw IllegalArgumentException("Required argument \"exerciseModel\" is missing and does not have an android:defaultValue")
      }
      return DetailVibrationExerciseFragmentArgs(__exerciseModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DetailVibrationExerciseFragmentArgs {
      val __exerciseModel : VibrationExercisesModel?
      if (savedStateHandle.contains("exerciseModel")) {
        if (Parcelable::class.java.isAssignableFrom(VibrationExercisesModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VibrationExercisesModel::class.java)) {
          // The typed SavedStateHandle getter takes its type from the declared nullable variable,
          // so no explicit cast is written.
          __exerciseModel = savedStateHandle["exerciseModel"]
        } else {
          throw UnsupportedOperationException(VibrationExercisesModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__exerciseModel == null) {
          throw IllegalArgumentException("Argument \"exerciseModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseModel\" is missing and does not have an android:defaultValue")
      }
      return DetailVibrationExerciseFragmentArgs(__exerciseModel)
    }
  }
}
