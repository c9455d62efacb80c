/*
 * Place a purchase click came from, used to pick the button or the toggle list of cancel actions.
 */
package com.brimetor.ecosystem.domain.entity

enum class PurchaseClickPlace{
    BUTTON, TOGGLES
}
