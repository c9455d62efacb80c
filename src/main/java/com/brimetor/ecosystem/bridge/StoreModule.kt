package com.brimetor.ecosystem.bridge

import com.brimetor.ecosystem.bridge.bridgestore_impl.BridgeStoreImpl

import dagger.Binds

@dagger.Module
abstract class StoreModule {

    /**
     * Any request for StoreInteractor is served by BridgeStoreImpl through this binding.
     */
    @Binds
    abstract fun bindStore (impl: BridgeStoreImpl): StoreInteractor
}
