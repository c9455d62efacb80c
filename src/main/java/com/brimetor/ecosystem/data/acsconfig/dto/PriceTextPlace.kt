/*
 * Lists price-text positions together with their config strings.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

enum class PriceTextPlace(val place: String) {
    OVER_BUTTON("overbutton"),
    UNDER_BUTTON("underbutton"),
    BOTTOM("bottom"),
    LEFT("left")
}
