/*
 * Tags messages with an integer id; ButtonMessage and HelloMessage both carry id 2.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data

enum class MessageType(val id: Int) {
    MessageFromUser(0),
    MessageFromChat(1),
    ButtonMessage(2),
    HelloMessage(2)
}
