/*
 * Hilt module that builds the app-wide StoreOperationRepository by hand. It creates each
 * collaborator from the application context (the cancel counter preferences, the offer launcher,
 * the asset-backed config source with its debug switch, and the network helper) and then passes
 * them all to the repository constructor. Because the provider is a singleton in
 * SingletonComponent, these objects are made once and shared for the whole application lifetime.
 */
package com.brimetor.ecosystem.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.res.AssetManager
import com.brimetor.ecosystem.bridge.StoreInteractor
import com.brimetor.ecosystem.bridge.bridgestore_impl.BridgeStoreImpl
import com.brimetor.ecosystem.data.StoreOperationRepository
import com.brimetor.ecosystem.data.acsconfig.ConfigDataSource
import com.brimetor.ecosystem.data.analytics.AnalyticsHelper
import com.brimetor.ecosystem.data.helpers.NetworkStateHelper
import com.brimetor.ecosystem.data.offermanager.OfferLauncher
import com.brimetor.ecosystem.data.sharedpreferences.CancelCounterSharedPreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object StoreOperationHiltDiModule {

    @Provides
    @Singleton
    fun provideStoreOperationRepository(
        @ApplicationContext appContext: Context
    ): StoreOperationRepository {
        // Private preferences file that the cancel counter manager reads and writes.
        val sharedPreferences: SharedPreferences = appContext.getSharedPreferences(
            "cancelCounter", Context.MODE_PRIVATE
        )

        val cancelCounterManager =
            CancelCounterSharedPreferencesManager(sharedPreferences)

        val analyticsHelper = AnalyticsHelper()

        val offerLauncher = OfferLauncher(appContext)
        // Since infix and binds tighter than !=, the flag check below reads as (flags and
        // FLAG_DEBUGGABLE) != 0.
        val assetManager: AssetManager = appContext.assets
        // Only a debuggable (debug) build reads the bundled test configs; release keeps the defaults.
        val configDataSource = ConfigDataSource(
            assetManager, appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
        val networkStateHelper = NetworkStateHelper(appContext)

        // The store bridge is fixed here as BridgeStoreImpl, while the repository sees only the
        // StoreInteractor type.
        val storeInteractor: StoreInteractor = BridgeStoreImpl()

            return StoreOperationRepository(
                cancelCounterSharedPref = cancelCounterManager,
                offerLauncher = offerLauncher,
                analyticsHelper = analyticsHelper,
                appContext = appContext,
                configDataSource = configDataSource,
                networkStateHelper = networkStateHelper,
                storeInteractor = storeInteractor
            )
        }
}
