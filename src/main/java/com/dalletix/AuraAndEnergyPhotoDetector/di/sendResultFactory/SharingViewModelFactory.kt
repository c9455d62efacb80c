/*
 * Lets ViewModelProvider create SharingViewModel instances that receive the DataManager given to
 * this factory.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.sendResultFactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment.SharingViewModel

class SharingViewModelFactory(
    private val dataManager: DataManager,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of SharingViewModel, and any
        // other class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(SharingViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SharingViewModel(dataManager) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
