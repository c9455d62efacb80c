package com.ixtenia.bridgestore.domain

/**
 * Store platform named in the config; "google" is the only one.
 */
enum class BridgeStorePlatform {
    Google
}
