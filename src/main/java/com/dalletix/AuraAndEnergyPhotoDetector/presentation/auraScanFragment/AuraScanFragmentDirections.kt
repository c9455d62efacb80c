/*
 * Builds the navigation directions that lead away from the aura scan screen. One direction goes to
 * the results screen and carries a ResultsModel under the argument key "result". The other goes to
 * settings and carries no arguments. The argument Bundle is built again on each read of arguments.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ResultsModel
import java.io.Serializable

class AuraScanFragmentDirections private constructor() {
  companion object {
    fun actionAuraScanFragmentToResultsFragment(result: ResultsModel): NavDirections =
        ActionAuraScanFragmentToResultsFragment(result)

    fun actionAuraScanFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auraScanFragment_to_settingsFragment)
  }

  /**
   * Being a data class, two directions that hold equal ResultsModel values compare equal.
   */
  private data class ActionAuraScanFragmentToResultsFragment(
    val result: ResultsModel,
  ) : NavDirections {
    override val actionId: Int = R.id.action_auraScanFragment_to_resultsFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Reflection picks how to store the model. Parcelable is tried before Serializable, so a
        // class implementing both is put as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ResultsModel::class.java)) {
          result.putParcelable("result", this.result as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultsModel::class.java)) {
          result.putSerializable("result", this.result as Serializable)
        } else {
          // A model that implements neither interface fails here, when the arguments are read, not
          // when the direction is created.
          throw UnsupportedOperationException(ResultsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
