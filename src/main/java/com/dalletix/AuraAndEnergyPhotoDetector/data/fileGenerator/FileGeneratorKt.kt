@file:JvmName("FileGeneratorKt")

package com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator

const val EXTERNAL_FILE_DIR_NAME = "img"
const val FILE_PROVIDER_AUTHORITY = ".provider"
/**
 * "hh" is 12-hour, so 15:04:09 formats as "03-04-09".
 */
const val DATE_PATTERN = "hh-mm-ss"
const val PREFIX_IMG = "IMG-"
const val EXPAND_JPG = ".jpg"
const val EXPAND_PNG = ".png"
