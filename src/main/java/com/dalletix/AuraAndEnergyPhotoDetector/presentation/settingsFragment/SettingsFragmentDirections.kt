/*
 * Exposes one argument-free navigation action tied to the results-to-colors-compatibility action
 * id; the private constructor leaves the companion function as the only way to use it.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.settingsFragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionResultsFragmentToColorsCompatibilityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultsFragment_to_colorsCompatibilityFragment)
  }
}
