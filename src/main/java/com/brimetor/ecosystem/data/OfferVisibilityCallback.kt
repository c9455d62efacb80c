package com.brimetor.ecosystem.data

/**
 * Told when an offer opens or closes: the start offer through the start* pair, the inner offer
 * through the other.
 */
interface OfferVisibilityCallback {
    fun offerOpen()
    fun offerClose()
    fun startOfferOpen()
    fun startOfferClose()
}
