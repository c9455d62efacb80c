package com.brimetor.ecosystem.data.sharedpreferences

/**
 * Receives the stored cancel counters each time one of them changes.
 */
interface CancelPurchaseCallback {
    fun onToggleCancelPurchaseCounterChanged(count: Int)
    fun onButtonCancelPurchaseCounterChanged(count: Int)
}
