package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

// Default per-item value for the results list: always null.
object AuraItemsDefaultKey : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets the same null value.
     */
    override fun invoke(item: Any?): Any? = null
}
