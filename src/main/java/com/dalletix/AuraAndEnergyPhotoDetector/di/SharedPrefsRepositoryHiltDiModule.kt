/*
 * Dagger module that builds a SharedPrefsRepository over a private preferences file named by
 * Constants.RATE_US_PREFS_NAME.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.di

import android.content.Context
import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object SharedPrefsRepositoryHiltDiModule {

    @Provides
    fun provideSharedPrefsRepository(
        @ApplicationContext appContext: Context
    ): SharedPrefsRepository {
        // MODE_PRIVATE limits the file to this app, and calls with the same name in one process
        // share one preferences object.
        val sharedPreferences = appContext
            .getSharedPreferences(Constants.RATE_US_PREFS_NAME, Context.MODE_PRIVATE)
        return SharedPrefsRepository(sharedPreferences)
    }
}
