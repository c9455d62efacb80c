/*
 * Builds the navigation actions that lead away from the aura screen, as NavDirections values for a
 * NavController to navigate with. The companion object is the only way to get them. Three actions
 * carry no arguments. Two carry a main color, a tone color, a color type and compatibility data,
 * held in private data classes that pack those four values into a Bundle under fixed keys each
 * time arguments is read. The receiving screen must read the same key names, and packing throws if
 * a value's type is neither Parcelable nor Serializable.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ColorsModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.CompatibilityData
import com.dalletix.AuraAndEnergyPhotoDetector.utils.ColorType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; the class itself
 * is never instantiated.
 */
class AuraFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal four values compare equal and share a hash code.
   */
  private data class ActionAuraFragmentToDetailInformationResultFragment(
    public val mainColor: ColorsModel,
    public val toneColor: ColorsModel,
    public val colorType: ColorType,
    public val colorCompatibility: CompatibilityData
  ) : NavDirections {
    /**
     * Resource id of the navigation action that the NavController looks up in the navigation
     * graph.
     */
    public override val actionId: Int =
        R.id.action_auraFragment_to_detailInformationResultFragment

    public override val arguments: Bundle
      /**
       * Builds a fresh Bundle on every read, so later changes to one returned Bundle do not affect
       * the next.
       */
      @CheckResult
      get() {
        val result = Bundle()
        // The Parcelable check runs before the Serializable one, so a type implementing both is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putParcelable("mainColor", this.mainColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putSerializable("mainColor", this.mainColor as Serializable)
        } else {
          // Reached only when ColorsModel implements neither interface, so reading arguments fails
          // at run time rather than at compile time.
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // toneColor has the same type as mainColor, so it always takes the same branch as
        // mainColor did above.
        if (Parcelable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putParcelable("toneColor", this.toneColor as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorsModel::class.java)) {
          result.putSerializable("toneColor", this.toneColor as Serializable)
        } else {
          throw UnsupportedOperationException(ColorsModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A Kotlin or Java enum implements Serializable, so an enum that is not Parcelable is
        // stored through the second branch.
        if (Parcelable::class.java.isAssignableFrom(ColorType::class.java)) {
          result.putParcelable("colorType", this.colorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ColorType::class.java)) {
          result.putSerializable("colorType", this.colorType as Serializable)
        } else {
          throw UnsupportedOperationException(ColorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same pattern for the compatibility data; its key name is what the destination reads
        // back.
        if (Parcelable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
          result.putParcelable("colorCompatibility", this.colorCompatibility as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompatibilityData::class.java)) {
          result.putSerializable("colorCompatibility", this.colorCompatibility as Serializable)
        } else {
          throw UnsupportedOperationException(CompatibilityData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Holds four entries once every check has passed; any throw above means no Bundle is
        // returned.
        return result
      }
  }

  /**
   * Packs the same four keys the same way as the detail information action; only the destination
   * id differs.
   */
  private data class ActionAuraFragmentToFullDetailFragment(
    public val mainColor: ColorsModel,
    public val toneColor: ColorsModel,
    public val colorType: ColorType,
    public val colorCompatibility: CompatibilityData
  ) : NavDirections {
    /**
     * Points this action at the full detail destination instead.
     */
    public override val actionId: Int = R.id.action_auraFragment_to_fullDetailFragment

    public override val arguments: Bundle
      @CheckResult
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
     * Argument-free action, so ActionOnlyNavDirections supplies just the id with an empty argument
     * set.
     */
    @CheckResult
    public fun actionAuraFragmentToAuraScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auraFragment_to_auraScanFragment)

    /**
     * The arguments Bundle is built only when arguments is read, so an unsupported type fails
     * there, not here.
     */
    @CheckResult
    public fun actionAuraFragmentToDetailInformationResultFragment(
      mainColor: ColorsModel,
      toneColor: ColorsModel,
      colorType: ColorType,
      colorCompatibility: CompatibilityData
    ): NavDirections =
        ActionAuraFragmentToDetailInformationResultFragment(mainColor, toneColor, colorType,
            colorCompatibility)

    @CheckResult
    public fun actionAuraFragmentToColorsCompatibilityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auraFragment_to_colorsCompatibilityFragment)

    /**
     * Takes the same four values in the same order as the detail information factory.
     */
    @CheckResult
    public fun actionAuraFragmentToFullDetailFragment(
      mainColor: ColorsModel,
      toneColor: ColorsModel,
      colorType: ColorType,
      colorCompatibility: CompatibilityData
    ): NavDirections = ActionAuraFragmentToFullDetailFragment(mainColor, toneColor, colorType,
        colorCompatibility)

    @CheckResult
    public fun actionAuraFragmentToAssistantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_auraFragment_to_assistantFragment)
  }
}
