package com.dalletix.AuraAndEnergyPhotoDetector.data.camerax

/**
 * Result of a photo request: onSuccess with the photo, onError with a message, onException with
 * what the camera threw.
 */
interface GetPhotoCallback<T> {
    fun onSuccess(t: T)

    fun onError(error: String)

    fun onException(error: Throwable)
}
