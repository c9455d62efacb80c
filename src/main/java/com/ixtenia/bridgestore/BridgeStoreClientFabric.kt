package com.ixtenia.bridgestore

import android.content.Context
import com.ixtenia.bridgestore.domain.BridgeStorePlatform
import com.ixtenia.bridgestore.domain.Config

/**
 * Builds the store client for the config's platform, with the dependencies of BridgeStore's
 * provider (stored before create() runs).
 */
class BridgeStoreClientFabric(
    private val context: Context,
    private val config: Config
) {

    fun create(): BridgeStoreClient = when (config.platform) {
        BridgeStorePlatform.Google -> BridgeStoreClient(
            context.applicationContext,
            config,
            BridgeStore.dependencyProvider.getStorageRepository(),
            BridgeStore.dependencyProvider.getLoggerApi()
        )
    }
}
