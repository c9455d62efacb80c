package com.dalletix.AuraAndEnergyPhotoDetector.utils

/**
 * Tick interval in milliseconds, equal to the default Stopwatch interval.
 */
const val INTERVAL_EXERCISE_DURATION = 100L
