/*
 * Defines top-level constants shared across the app: the activity classes to launch, the privacy
 * and terms links, offer identifiers, key strings, place and event name strings, and the
 * subscription product ids. The const strings are inlined where they are used, while the class
 * references and subsList are regular vals.
 */
package com.brimetor.ecosystem.utils

import com.brimetor.ecosystem.presentation.offers.OfferActivity

/**
 * Both the start and inner activity resolve to OfferActivity, so either entry opens the same
 * screen.
 */
val START_ACTIVITY_CLASS = OfferActivity::class.java
val INNER_ACTIVITY_CLASS = OfferActivity::class.java
const val PRIVACY_URL = "https://app.example/privacy"
const val TOS_URL = "https://app.example/tos"
/**
 * Offer identifiers are strings, not numbers, so they must be compared as text.
 */
const val OFFER_INNER_ID = "1875"
const val OFFER_START_ID = "1876"
const val OFFER_ALERT = "2490"
const val OFFER_SPECIAL = "2489"
const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"
const val KEY_SUBSCRIPTION = "subs"
const val AI_TAB = "AI.tab"
const val AI_BANNER = "AI.banner"
const val LOCKED_PLACE = "locked"
const val SHARING_SCREEN = "sharing_screen"
const val RESULT_SCREEN = "result_photo"
const val SHARING_PRESSED = "sharing_pressed"
const val AI_MAX_GENERATION = "AI.max.generation"
const val AI_GENERATION_SUCCESS = "AI.generation.success"
const val AI_GENERATION_ERROR = "AI.generation.error"
const val AI_CHAT = "AI.chat"
const val AI_TEMPLATE = "AI.templates"
const val RESULT_MAIN_SCREEN = "main_desc"
const val RESULT_OTHER_SCREEN = "other_desc"
const val AI_FREE_POPUP = "AI.free.popup"
const val PREMIUM_PLACE = "premium"
const val PREMIUM_CLICK = "premium_click"
const val CONTINUE_CLICK = "continue_click"
const val PRIVACY_POLICY = "privacy_policy"
const val REMOVE_ADS = "remove_ads"
const val MAIN_SCREEN = "main.place"
const val GO_TO_SCREEN = "go_to_screen"
const val SETTINGS_PLACE = "settings"
const val DISABLE_ADS = "disable_ads"
const val SETTINGS_SCREEN = "Settings"


/**
 * Events
 */
const val EVENT_ADS_CROSS = "ads.cross"
const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
/**
 * Holds the same string as GO_TO_SCREEN, so the two constants are interchangeable in comparisons.
 */
const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_PREMIUM = "PREMIUM"
const val EVENT_CONTEST = "CONTEST"

/**
 * Subs
 */
val subsList = listOf(
    "1monthsub",
    "12monthssub",
    "gogasan",
    "3monthssub")
