/*
 * Turns action strings from config into enum values by comparing against each constant's private
 * type string, case-sensitively.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

enum class ActionType(private val type: String) {
    SHOW_POPUP("popup"),
    NONE("none"),
    SHOW_CROSS("showCross"),
    CLOSE_OFFER("closeOffer");

    companion object {
        /**
         * Unknown names fall back to NONE, so "showCross" gives SHOW_CROSS but "ShowCross" gives
         * NONE.
         */
        fun getInstanceByName(name: String): ActionType {
            return if (name == CLOSE_OFFER.type) {
                CLOSE_OFFER
            } else if (name == NONE.type) {
                NONE
            } else if (name == SHOW_CROSS.type) {
                SHOW_CROSS
            } else if (name == SHOW_POPUP.type) {
                SHOW_POPUP
            } else {
                NONE
            }
        }
    }
}
