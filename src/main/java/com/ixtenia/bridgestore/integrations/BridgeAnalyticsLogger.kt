package com.ixtenia.bridgestore.integrations

import com.ixtenia.bridgeanalytics.BridgeAnalytics
import com.ixtenia.bridgestore.utils.logger.LoggerApi

/**
 * Logs through the given logger and also sends each event, with its params, to BridgeAnalytics.
 */
class BridgeAnalyticsLogger(
    private val logger: LoggerApi,
    private val analytics: BridgeAnalytics
) : LoggerApi by logger {

    override suspend fun sendEvent(event: String, params: Map<String, String>) {
        logger.sendEvent(event, params)
        analytics.logEvent(event, HashMap(params))
    }
}
