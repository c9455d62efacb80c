package com.brimetor.ecosystem.data.acsconfig.dto

/**
 * One cancel action of the sub config: what to do on the count-th cancel.
 */
interface Action {
    val count: Int
    val action: ActionType
}
