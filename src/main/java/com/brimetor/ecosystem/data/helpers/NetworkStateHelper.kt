/*
 * Reports once, when the device first has a usable network. Construction starts a coroutine that
 * checks connectivity every second and posts true to a LiveData when a Wi-Fi, cellular or Ethernet
 * network appears. isNetworkAvailable can also be called directly for a one-off check.
 */
package com.brimetor.ecosystem.data.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData

import com.brimetor.ecosystem.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkStateHelper(
    private val context: Context
) {

    private val _isNetworkAvailableEvent = SingleLiveEvent<Boolean>()
    val isNetworkAvailableEvent: LiveData<Boolean>
        get() = _isNetworkAvailableEvent

    init {
        runNetworkStateCheckerLoop()
    }

    // Polls once per second until a network is available, then posts the event once
    private fun runNetworkStateCheckerLoop() {
        // Dispatchers.Unconfined runs the first check on the constructing thread, before the first
        // delay. The loop has no limit, so it keeps polling for as long as the device stays
        // offline.
        MainScope().launch(Dispatchers.Unconfined) {
            var isNetworkAvailable = isNetworkAvailable()
            while (!isNetworkAvailable) {
                delay(1000)
                isNetworkAvailable = isNetworkAvailable()
            }
            // Only true is ever posted, and only once per instance.
            _isNetworkAvailableEvent.postValue(isNetworkAvailable)
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false

        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
