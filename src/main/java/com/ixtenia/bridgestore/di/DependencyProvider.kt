/*
 * Builds the store's dependencies from the application context and parsed Config. The Room
 * database is opened once, when the provider is constructed. Each call to getStorageRepository
 * returns a new repository over that database's product and purchase-data DAOs. getLoggerApi
 * chooses between a plain logger and an analytics-wrapped logger based on the config flag, and
 * throws when that flag is on but BridgeAnalytics reports a Failed status.
 */
package com.ixtenia.bridgestore.di

import android.content.Context

import androidx.room.Room

import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgeanalytics.domain.BridgeAnalyticsStatus
import com.ixtenia.bridgestore.domain.BridgeStoreStorageRepository
import com.ixtenia.bridgestore.domain.Config
import com.ixtenia.bridgestore.integrations.BridgeAnalyticsLogger
import com.ixtenia.bridgestore.storage.BridgeStoreDatabase
import com.ixtenia.bridgestore.storage.BridgeStoreStorageRepositoryImpl
import com.ixtenia.bridgestore.utils.logger.LoggerApi
import com.ixtenia.bridgestore.utils.logger.LoggerImpl

/**
 * Обьект с зависимостями, которые используются в рамках экземпляра магазина
 */
class DependencyProvider(
    context: Context,
    private val config: Config
) {

    /**
     * If the schema changes and no migration exists, fallbackToDestructiveMigration drops the
     * stored products and purchase data.
     */
    private val database: BridgeStoreDatabase = Room.databaseBuilder(
        context, BridgeStoreDatabase::class.java, "bridgestore_storage"
    )
        .fallbackToDestructiveMigration()
        .build()

    fun getStorageRepository(): BridgeStoreStorageRepository =
        BridgeStoreStorageRepositoryImpl(
            database.bridgeStoreProductDao(),
            database.bridgeStorePurchaseDataDao()
        )

    fun getLoggerApi(): LoggerApi {
        val logger = LoggerImpl()
        if (config.analyticsIntegrations &&
            BridgeAnalytics.status.value == BridgeAnalyticsStatus.Failed
        ) {
            throw IllegalArgumentException("Кажется в конфиге установлен параметр analytics_integration = true, но модуль аналитики не был успешно проинициализирован")
        }
        // With analytics integration on, LoggerImpl is wrapped in BridgeAnalyticsLogger; otherwise
        // LoggerImpl is returned as is.
        return if (config.analyticsIntegrations) {
            BridgeAnalyticsLogger(logger, BridgeAnalytics.instance)
        } else logger
    }
}
