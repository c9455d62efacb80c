/*
 * Enum with two constants, MAIN_COLOR and TONE_COLOR, for choosing between them.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.utils

enum class ColorType {
    MAIN_COLOR, TONE_COLOR
}
