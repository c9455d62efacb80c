/*
 * Writes messages and events to Android's Logcat; sendEvent logs only the event name, not its
 * parameters.
 */
package com.ixtenia.bridgestore.utils.logger

import android.util.Log

class LoggerImpl : LoggerApi {
    companion object {
        private const val TAG = "-LoggerApi"
    }

    override fun logMessage(tag: String, level: Int, message: String) {

        // Levels other than DEBUG, INFO, WARN and ERROR, such as VERBOSE, produce no output.
        when (level) {
            Log.DEBUG -> Log.d(tag, message)
            Log.INFO -> Log.i(tag, message)
            Log.WARN -> Log.w(tag, message)
            Log.ERROR -> Log.e(tag, message)
        }
    }

    override suspend fun sendEvent(event: String, params: Map<String, String>) {
        Log.i("BridgeStore$TAG", "вызван метод sendEvent: $event")
    }
}
