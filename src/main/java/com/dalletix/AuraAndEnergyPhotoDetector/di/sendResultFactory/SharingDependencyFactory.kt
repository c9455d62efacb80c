/*
 * Pairs a SharingViewModelFactory with a DataManager that DataDependencyFactory builds fresh on
 * each provideViewModelFactory call, so nothing is cached between calls.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.sendResultFactory

import android.content.Context
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.di.DataDependencyFactory

class SharingDependencyFactory() {

    fun provideViewModelFactory(
        context: Context
    ): SharingViewModelFactory {
        val dataManager: DataManager = DataDependencyFactory().provide(context)
        return SharingViewModelFactory(dataManager)
    }
}
