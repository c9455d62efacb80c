// Stand-in for the BridgeAnalytics SDK (com.ixtenia.bridgeanalytics; an analytics service that
// can't be reached here): it reports itself initialised once init runs and writes each event, with
// its parameters, to Logcat under the tag "BridgeAnalytics".
package com.ixtenia.bridgeanalytics

import android.content.Context
import android.util.Log
import com.ixtenia.bridgeanalytics.domain.BridgeAnalyticsStatus
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BridgeAnalytics private constructor() {

    fun logEvent(event: String) {
        Log.i(TAG, "event: $event")
    }

    fun logEvent(event: String, params: HashMap<String, String>) {
        Log.i(TAG, "event: $event, params: $params")
    }

    companion object {
        private const val TAG = "BridgeAnalytics"

        @JvmField
        val instance = BridgeAnalytics()

        private val _status = MutableStateFlow(BridgeAnalyticsStatus.NotInitialized)
        val status: StateFlow<BridgeAnalyticsStatus> = _status

        @JvmStatic
        fun getInstance(): BridgeAnalytics = instance

        fun init(context: Context) {
            _status.value = BridgeAnalyticsStatus.Initialized
            Log.i(TAG, "initialised for ${context.packageName}")
        }

        /**
         * System events (app sessions) are attributed to the given launcher activity.
         */
        fun enableSystemEvents(context: Context, activityClass: KClass<*>) {
            Log.i(TAG, "system events enabled for ${context.packageName}/${activityClass.java.name}")
        }
    }
}
