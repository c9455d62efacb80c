/*
 * Gson model of one offer entry in the sub config: options.buy_cancel_action holds a Button list
 * and a Toggles list, each item an action string plus a count. Both item classes implement Action.
 */
package com.brimetor.ecosystem.data.acsconfig.dto

import com.google.gson.annotations.SerializedName

data class OfferSubConfigDto(
    @SerializedName("options") val options: Options
) {
    data class Options(
        @SerializedName("buy_cancel_action") val buyCancelAction: BuyCancelAction
    ) {
        data class BuyCancelAction(
            @SerializedName("Button") val buttons: List<Button>,
            @SerializedName("Toggles") val toggles: List<Toggles>

        ) {
            data class Button(
                @SerializedName("action") private val actionName: String,
                @SerializedName("count") override val count: Int
            ) : Action {
                /**
                 * Computed on every read from the stored string, so Gson only fills actionName and
                 * an unrecognized string reads as NONE.
                 */
                override val action: ActionType
                    get() = ActionType.getInstanceByName(actionName)
            }

            data class Toggles(
                @SerializedName("action") private val actionName: String,
                @SerializedName("count") override val count: Int
            ) : Action {
                override val action: ActionType
                    get() = ActionType.getInstanceByName(actionName)
            }
        }
    }
}
