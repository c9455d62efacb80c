/*
 * Wraps the fragment's logEvent as a function value that forwards each screen name unchanged.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

class AffirmationLogAction(
    private val fragment: AffirmationFragment
) : (String) -> Unit {
    override fun invoke(screenName: String) {
        fragment.logEvent(screenName)
    }
}
