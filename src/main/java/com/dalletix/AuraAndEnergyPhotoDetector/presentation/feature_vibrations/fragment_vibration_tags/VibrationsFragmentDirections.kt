/*
 * Builds the navigation action from the vibration tags screen to the exercise details screen.
 * toDetails wraps the exercise in a NavDirections whose actionId is R.id.toDetails. Its arguments
 * Bundle stores the exercise under "exerciseModel", the key that
 * DetailVibrationExerciseFragmentArgs reads back.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_vibrations.fragment_vibration_tags

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.VibrationExercisesModel
import java.io.Serializable

class VibrationsFragmentDirections private constructor() {
  private data class ToDetails(
    val exerciseModel: VibrationExercisesModel
  ) : NavDirections {
    override val actionId: Int = R.id.toDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  companion object {
    fun toDetails(exerciseModel: VibrationExercisesModel): NavDirections =
        ToDetails(exerciseModel)
  }
}
