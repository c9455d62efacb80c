/*
 * Holds the fixed strings used for analytics: event names (EVENT_*), attribute keys (KEY_*), and
 * attribute values naming offer places, sources, screens and models. The values are sent as
 * written and mix naming styles (dots, underscores, camelCase, capitals), so changing a value's
 * spelling changes what is recorded, while renaming a constant does not. Some values repeat across
 * groups: OFFER_PLACE_PALETTE and SCREEN_PALETTE are both "palette", and OFFER_PLACE_SETTINGS and
 * SCREEN_SETTINGS are both "settings", so a value alone does not show which group it came from.
 */
package com.brimetor.ecosystem.data.analytics

/**
 * Offer place values. OFFER_PLACE_PREMIUM is capitalized and OFFER_PLACE_LOCKED_MODEL is
 * camelCase, and string matching on them is case-sensitive.
 */
const val OFFER_PLACE_FLOW = "offer_in_flow"
const val OFFER_PLACE_PALETTE = "palette"
const val OFFER_PLACE_CLOTHES = "clothes"
const val OFFER_PLACE_TOOLS = "tools"
const val OFFER_PLACE_CROSS = "cross"
const val OFFER_PLACE_PROJECTS_LIMIT = "projects_limit"
const val OFFER_PLACE_CONTEST = "contest"
const val OFFER_PLACE_SETTINGS = "settings"
const val OFFER_PLACE_PREMIUM = "Premium"
const val OFFER_PLACE_LOCKED_MODEL = "lockElements"

const val KEY_PLACE = "place"
const val KEY_SOURCE = "source"

const val KEY_KEY = "key"
const val KEY_NAME = "name"
/**
 * The attribute name sent is "bundle", not the constant's name.
 */
const val KEY_PURCHASE_TYPE = "bundle"
const val KEY_NUMBER = "number"
const val KEY_COUNT = "count"
const val KEY_OPEN_STORIES = "open.stories"
const val KEY_OFFER_PLACE = "offer_place"

const val SOURCE_START_OFFER = "start_offer"
const val SOURCE_OFFER = "offer"

const val EVENT_SESSION_START = "session_start"
const val EVENT_SESSION_END = "session_end"
const val EVENT_START_FROM_PUSH = "push_start_session"

const val EVENT_INITIALIZATION = "InitBalance"
const val EVENT_COMPATIBILITY = "Compatibility"

const val SCREEN_PROJECTS = "projects"
const val SCREEN_WORKING = "working.screen"
const val SCREEN_RESULT = "result"
const val SCREEN_SELECT_MODEL = "select_model"
const val SCREEN_PALETTE = "palette"

const val SCREEN_MENU_AFFIRMATION = "main.menu_affirmation"
const val SCREEN_MENU_AURA = "main.menu_aura"
const val SCREEN_SETTINGS = "settings"

const val MODEL_MAN = "man"
const val MODEL_KID = "kid"
const val MODEL_WOMAN = "woman"

const val MODEL_WEDDING = "wedding_woman"
const val MODEL_PODIUM = "podium_woman"

const val EVENT_SUBMIT_PROJECT = "submit"
const val EVENT_CREATE_PROJECT = "my_works.add"
const val EVENT_CLICK_ON_EDIT_PROJECT = "click_edit_project"
const val EVENT_CLICK_ON_SHARE_PROJECT = "click_share"
const val EVENT_CLICK_ON_SAVE_PROJECT = "click_save"

const val EVENT_CLICK_ON_FREE_CLOTHE = "choose_Type_Clothes"
const val EVENT_CLICK_ON_LOCKED_CLOTHE = "click_locked_\u0441lothes"

const val EVENT_CLOSE_ADS = "ads_close"
const val EVENT_SHOW_ADS = "ads_show"

const val EVENT_CHOOSE_PROJECT_FOR_CONTEST = "choose.works"

const val EVENT_CALLING_PURCHASE = "IAP.buy"
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"

const val EVENT_SHOW_RATE_US = "show_rate_us"
const val EVENT_NUMBER_RATE_US_STARS = "Tap_stars"

const val EVENT_REMOVE_BY_CLICK_CROSS_ADS = "ads.remove.cross"
const val EVENT_CLICK_BRUSH_BY_NAME = "click_brush"
const val EVENT_CHOSE_MANNEQUIN = "chooseGender"
const val EVENT_CLICK_ON_BACK_IMAGE_STACK = "click_back"
const val EVENT_CLICK_ON_FORWARD_IMAGE_STACK = "click_forward"
const val EVENT_REMOVE_ALL_CLOTHE = "remove_all"
const val EVENT_ON_CLICK_CONTEST = "competition.banner"

// Affirmation feature events
const val EVENT_GET_AFFIRMATION = "get_affirmation"

const val EVENT_GO_TO_SCREEN_BY_NAME = "Go_to_the_screen"

const val EVENT_CLICK_ON_DELETE_PROJECT = "delete_project"

const val EVENT_SHOW_OFFER = "offer.show"
const val EVENT_CLOSE_OFFER = "offer.close"
