/*
 * Lists the actions the affirmation screen sends to its view model.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.affirmationFragment

sealed interface AffirmationViewAction {
    object UpdatePrediction : AffirmationViewAction
}
