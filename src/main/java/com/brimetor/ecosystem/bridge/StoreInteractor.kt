/*
 * Declares the store contract: flows stream purchase, trial, cancellation, availability and
 * product state, suspend functions read it once, and buy starts a purchase from an activity.
 */
package com.brimetor.ecosystem.bridge

import android.app.Activity

import com.brimetor.ecosystem.bridge.domain.StoreProduct

import kotlinx.coroutines.flow.Flow

interface StoreInteractor {
    val isPurchased: Flow<Boolean>
    val storeEnable: Flow<Boolean>
    val isTrialAvailable: Flow<Boolean>
    val isCancelled: Flow<Boolean>
    val products: Flow<List<StoreProduct>>
    suspend fun isPurchased (): Boolean
    suspend fun isTrialActive (): Boolean
    suspend fun getProducts(): List<StoreProduct>
    fun buy (activity: Activity, product: StoreProduct): Boolean
    fun buy (activity: Activity, productId: String): Boolean
}
