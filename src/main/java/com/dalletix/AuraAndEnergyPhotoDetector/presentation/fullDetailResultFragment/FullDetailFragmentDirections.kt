/*
 * Builds the navigation action from the full detail screen to the sharing screen, carrying a tone
 * colour, a main colour and their compatibility data. Callers get it as a plain NavDirections from
 * the companion factory, and navigation reads actionId and arguments from it. The arguments Bundle
 * is rebuilt on each read, and each value's storage is picked at runtime from its class.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.fullDetailResultFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import java.io.Serializable

/**
 * Navigation actions that leave the full detail screen. The private constructor means instances
 * come only from the companion factory.
 */
public class FullDetailFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal tone, main and compatibility values compare equal.
   */
  private data class ActionFullDetailFragmentToSharingFragment(
    public val toneColor: ColorsModel,
    public val mainColor: ColorsModel,
    public val colorCompatibility: CompatibilityData
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fullDetailFragment_to_sharingFragment

    /**
     * The Bundle keys are the property names, and every call returns a new Bundle filled from the
     * current values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class implementing both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putParcelable("toneColor", this.toneColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putSerializable("toneColor", this.toneColor as Serializable)
        } else {
          // The exception is thrown only when arguments is read, not when the action is created
          // through the factory.
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putParcelable("mainColor", this.mainColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putSerializable("mainColor", this.mainColor as Serializable)
        } else {
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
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
  }

  public companion object {
    /**
     * The return type is NavDirections, so the private class never leaks to callers.
     */
    public fun actionFullDetailFragmentToSharingFragment(
      toneColor: ColorsModel,
      mainColor: ColorsModel,
      colorCompatibility: CompatibilityData
    ): NavDirections =
        ActionFullDetailFragmentToSharingFragment(toneColor, mainColor, colorCompatibility)
  }
}
