package com.dalletix.AuraAndEnergyPhotoDetector.di

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.CameraManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.camerax.GraphicOverlay
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.RemoteDataInteractor
import com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator.FileGenerator
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AuraColorsDao
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AuraVibrationsDao
import io.realm.Realm

class DataDependencyFactory {

    /**
     * Camera variant: the camera source is a CameraManager built from the preview view, lifecycle
     * owner, overlay and bitmap.
     */
    fun provide(
        context: Context,
        finderView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        graphicOverlay: GraphicOverlay,
        bitmap: Bitmap
    ): DataManager {

        // Initialize DAOs on the default Realm
        val colorsDao: AuraColorsDao = AuraColorsDao(Realm.getDefaultInstance())

        // Each DAO gets its own default Realm instance. Every getDefaultInstance call must be
        // closed on its own, and each instance works only on the thread that opened it.
        val vibrationsDao : AuraVibrationsDao = AuraVibrationsDao(Realm.getDefaultInstance())

        // Initialize RemoteDataInteractor
        val remoteDataInteractor: RemoteDataInteractor = RemoteDataInteractor(context)

        // Initialize CameraManager
        val cameraManager: CameraManager = CameraManager(
            context,
            finderView,
            lifecycleOwner,
            graphicOverlay,
            bitmap
        )

        // Create DataManager
        return DataManager(
            colorsDao,
            vibrationsDao,
            remoteDataInteractor,
            cameraManager
        )
    }

    /**
     * File variant: same DAOs and interactor, but the source is a FileGenerator, so no view
     * or lifecycle objects are needed.
     */
    fun provide(
        context: Context

    ): DataManager {

        // Initialize DAOs on the default Realm
        val colorsDao: AuraColorsDao = AuraColorsDao(Realm.getDefaultInstance())

        val vibrationsDao : AuraVibrationsDao = AuraVibrationsDao(Realm.getDefaultInstance())

        // Initialize RemoteDataInteractor
        val remoteDataInteractor: RemoteDataInteractor = RemoteDataInteractor(context)

        // Initialize FileGenerator
        val fileGenerator: FileGenerator = FileGenerator()

        // Create DataManager
        return DataManager(
            colorsDao,
            vibrationsDao,
            remoteDataInteractor,
            fileGenerator
        )
    }

}
