/*
 * Builds a new DataManager on every provide call by handing off to a new DataDependencyFactory,
 * and keeps no state of its own.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.cameraManagerFactory

import android.content.Context
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.di.DataDependencyFactory

class CameraManagerDependencyFactory() {

    fun provide(context: Context): DataManager =
        DataDependencyFactory().provide(context)
}
