/*
 * Lists close-control placements, each paired with the exact string used for it in config data.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

enum class CloseType(val type: String) {
    TL_CROSS("TL_Cross"),
    TR_CROSS("TR_Cross"),
    BL_CROSS("BL_Cross"),
    BR_CROSS("BR_Cross"),
    RANDOM("Random"),
    OVER_TITLE("Overtitle"),
    UNDER_TITLE("Undertitle"),
    OVER_BUY("Overbuy"),
    UNDER_BUY("Underbuy"),
    SIDE_PRICE("SidePrice"),
    PRICE_OFF("PriceOff")
}
