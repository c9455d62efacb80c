// Stand-in for the BridgeAnalytics SDK's status type (com.ixtenia.bridgeanalytics; an analytics
// service): whether BridgeAnalytics.init has run.
package com.ixtenia.bridgeanalytics.domain

enum class BridgeAnalyticsStatus {
    NotInitialized, Initialized, Failed
}
