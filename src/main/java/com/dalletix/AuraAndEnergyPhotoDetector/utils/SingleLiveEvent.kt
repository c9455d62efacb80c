package com.dalletix.AuraAndEnergyPhotoDetector.utils

/**
 * Only the first getContentIfNotHandled call gets the content; every later call returns null.
 */
class SingleLiveEvent<C>(private val content: C) {

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     * @return C?
     */
    fun getContentIfNotHandled(): C? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
