/*
 * Wraps the splash-to-main action id in a NavDirections with no arguments; the private constructor
 * leaves the companion factory as the only entry point.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalletix.AuraAndEnergyPhotoDetector.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)
  }
}
