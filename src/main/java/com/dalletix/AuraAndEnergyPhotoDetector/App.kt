/*
 * Sets up process-wide state at startup: the default Realm configuration, an uncaught-exception
 * handler that wraps whichever handler was installed before it, and then the analytics and store
 * libraries.
 */
package com.dalletix.AuraAndEnergyPhotoDetector

import android.app.Application
import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.BridgeStore
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlin.system.exitProcess

@HiltAndroidApp
class App: Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        initDatabase()
        // Read before it is replaced so the new handler can delegate to it; if there was none, the
        // process exits with status 1.
        val oldHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        // Swallow "Too many bind requests" crashes, pass everything else to the previous handler
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            if (e is IllegalStateException && e.message?.contains("Too many bind requests") == true) {
                e.printStackTrace()
            } else {
                oldHandler?.uncaughtException(t, e) ?: exitProcess(1)
            }
        }
        BridgeAnalytics.init(this)
        BridgeAnalytics.enableSystemEvents(this, MainActivity::class)
        BridgeStore.init(this)
    }

    private fun initDatabase() {
        Realm.init(this)
        // Stored data is deleted whenever the schema changes instead of being migrated.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build()
        )
    }
}
