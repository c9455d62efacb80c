/*
 * Dagger module assembling a DataManager from two Realm-backed DAOs, a RemoteDataInteractor bound
 * to the application context, and a FileGenerator as its data source.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di

import android.content.Context
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.RemoteDataInteractor
import com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator.FileGenerator
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AuraColorsDao
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AuraVibrationsDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import io.realm.Realm

@Module
object DataManagerModule {

    /**
     * Unscoped, so Dagger runs this for every injection and each DataManager gets its own DAOs and
     * interactor.
     */
    @Provides
    fun provide(@ApplicationContext context: Context): DataManager {
        // Each DAO asks for its own default Realm instance, so Realm must be initialised with a
        // default configuration before this runs.
        val colorsDao = AuraColorsDao(Realm.getDefaultInstance())

        val vibrationsDao = AuraVibrationsDao(Realm.getDefaultInstance())


        val remoteDataInteractor = RemoteDataInteractor(context)

        val fileGenerator = FileGenerator()

        // Create DataManager Instance
        return DataManager(
            colorsDao,
            vibrationsDao,
            remoteDataInteractor,
            fileGenerator
        )
    }

}
