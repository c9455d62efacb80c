/*
 * Sends analytics events to the BridgeAnalytics singleton, and first writes each event to Logcat
 * at warning level under the EVENTS tag. The overloads take zero to three key/value attributes and
 * turn each value into a string with toString().
 */
package com.brimetor.ecosystem.data.analytics

import android.util.Log

import com.ixtenia.bridgeanalytics.BridgeAnalytics

class AnalyticsHelper {

    /**
     * Without attributes, the event is forwarded with no map at all.
     */
    fun logEvent(event: String) {
        Log.w("EVENTS", "event = $event")
        BridgeAnalytics.getInstance().logEvent(event)
    }

    fun logEvent(event: String, key: String, value: Any) {
        Log.w("EVENTS", "event = $event; key = $key; value = $value")
        val attr = HashMap<String, String>().apply {
            set(key, value.toString())
        }
        BridgeAnalytics.getInstance().logEvent(event, attr)
    }

    fun logEvent(event: String, key1: String, value1: Any, key2: String, value2: Any) {
        Log.w("EVENTS", "event = $event; key1 = $key1; value1 = $value1; key2 = $key2; value2 = $value2")
        // The attributes go into a HashMap, so if key2 equals key1 only value2 survives, though
        // the Logcat line still shows both.
        val attr = HashMap<String, String>().apply {
            set(key1, value1.toString())
            set(key2, value2.toString())
        }
        BridgeAnalytics.getInstance().logEvent(event, attr)
    }

    fun logEvent(event: String, key1: String, value1: Any, key2: String, value2: Any, key3: String, value3: Any) {
        Log.w("EVENTS", "event = $event; key1 = $key1; value1 = $value1; key2 = $key2; value2 = $value2; key3 = $key3; value3 = $value3")
        val attr = HashMap<String, String>().apply {
            set(key1, value1.toString())
            set(key2, value2.toString())
            set(key3, value3.toString())
        }
        BridgeAnalytics.getInstance().logEvent(event, attr)
    }

}
