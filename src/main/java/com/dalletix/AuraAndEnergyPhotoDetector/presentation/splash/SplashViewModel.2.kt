package com.dalletix.AuraAndEnergyPhotoDetector.presentation.splash

/**
 * Declared Long, the type coroutine delay takes in milliseconds; read that way, 10000L is 10
 * seconds.
 */
private const val DELAY_BEFORE_SO = 10000L
