/*
 * Kinds of vision detection; Face is the only constant.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.mlkit

enum class VisionType {
    Face
}
