/*
 * ViewModelProvider.Factory that creates AuraScanViewModel instances, each sharing the one
 * DataManager given to its constructor.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.auraScanFactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.auraScanFragment.AuraScanViewModel

class AuraScanViewModelFactory(
    private val dataManager: DataManager,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of AuraScanViewModel, and the
        // cast to T still holds, which is why the unchecked warning is suppressed.
        if (modelClass.isAssignableFrom(AuraScanViewModel::class.java)) {

            return AuraScanViewModel(
                dataManager
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
