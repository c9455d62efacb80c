package com.dalletix.AuraAndEnergyPhotoDetector.presentation.resultsFragment

/**
 * These keys differ from the "toneColor"/"mainColor" argument names used in the navigation
 * directions.
 */
const val TONE_KEY = "TONE"
const val MAIN_KEY = "MAIN"
const val COMP_KEY = "COMPATIBILITY"
