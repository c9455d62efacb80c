/*
 * Makes Hilt supply BridgeStoreImpl wherever StoreInteractor is injected, installed in the
 * app-wide SingletonComponent.
 */
package com.brimetor.ecosystem.bridge

import com.brimetor.ecosystem.bridge.bridgestore_impl.BridgeStoreImpl

import dagger.Binds
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@dagger.Module
@InstallIn(SingletonComponent::class)
abstract class StoreModule {

    @Binds
    abstract fun bindStore (impl: BridgeStoreImpl): StoreInteractor
}
