package com.dalletix.AuraAndEnergyPhotoDetector.utils

object Constants {

    const val APP_PACKAGE = "com.dalletix.AuraAndEnergyPhotoDetector"

    /**
     * The package name is appended to either prefix to build a store link. The market scheme
     * targets the store app, and the https form is the web equivalent.
     */
    const val MARKET_PATH = "market://details?id="
    const val MARKET_HTTP_PATH = "https://play.google.com/store/apps/details?id="

    const val DATE_FORMAT = "dd.MM.yyyy"
    const val DATE_FORMAT_CHAT_HISTORY = "dd MMMM yyyy"
    /**
     * Zero-padded, most significant field first, so these strings sort in date order.
     */
    const val DATE_FORMAT_REVERSE = "yyyyMMdd"

    const val HISTORY = "history"
    const val CHAT_BUTTON = "chat_button"
    const val TEMPLATE = "template"

    const val RATE_US_PREFS_NAME = "RateUs"

    const val API_URL = "https://api.example/"

    /**
     * Base URL of both Retrofit instances, read when they are provided: a run or a test may set it
     * (or the system property aura.base_url) first to point them at another server.
     */
    @JvmField
    var BASE_URL: String = System.getProperty("aura.base_url") ?: "https://backend.example/"
}
