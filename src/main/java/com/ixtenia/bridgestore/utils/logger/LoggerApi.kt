/*
 * Contract for leveled log messages and suspendable named events with string parameters.
 */
package com.ixtenia.bridgestore.utils.logger

import android.util.Log

interface LoggerApi {
    fun logMessage(tag: String, level: Int = Log.DEBUG, message: String)
    suspend fun sendEvent(
        event: String,
        params: Map<String, String>,
    )
}
