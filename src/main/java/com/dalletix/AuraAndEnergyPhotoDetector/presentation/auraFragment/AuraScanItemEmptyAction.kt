package com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraFragment

/**
 * No-op action used by [ScanItem].
 */
internal object AuraScanItemEmptyAction : () -> Unit {
    /**
     * One shared instance. Calling it has no effect and changes no state.
     */
    override fun invoke() {
        // Intentionally empty.
    }
}
