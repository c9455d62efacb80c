/*
 * Builds the ViewModel factory for the aura scan screen, wiring in a camera-backed DataManager
 * made from view and lifecycle objects the caller supplies.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di.auraScanFactory

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GraphicOverlay
import com.dalletix.AuraAndEnergyPhotoDetector.di.DataDependencyFactory

class AuraScanDependencyFactory {

    /**
     * DataDependencyFactory's camera variant passes these arguments into the CameraManager, so
     * they must belong to the screen that shows the scan.
     */
    fun provideViewModelFactory(
        context: Context,
        finderView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        graphicOverlay: GraphicOverlay,
        bitmap: Bitmap
    ): AuraScanViewModelFactory {
        val dataManager: DataManager = DataDependencyFactory().provide(
            context,
            finderView,
            lifecycleOwner,
            graphicOverlay,
            bitmap
        )
        return AuraScanViewModelFactory(
            dataManager
        )
    }
}
