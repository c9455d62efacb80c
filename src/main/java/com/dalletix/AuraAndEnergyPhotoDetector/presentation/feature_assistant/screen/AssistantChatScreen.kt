/*
 * Lays out the assistant chat screen as a transparent Scaffold, with the message list as its body
 * and a text input as its bottom bar. The screen holds no state. The caller supplies the messages,
 * the visibility flag and every callback, and they pass straight through to the two child
 * components. The input-enabled flag is used in two places: it decides whether the bottom bar is
 * drawn, and it is also handed to the list.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageButton
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.ChatListComponent
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.ChatTextInputComponent

/**
 * When isInputTextFieldEnable is false, the bottom bar is empty, so the user cannot send a message
 * from this screen.
 */
@Composable
fun AssistantChatScreen(
    list: List<ChatMessageModel>,
    isVisible: Boolean,
    onDeleteClick: (itemId: Long) -> Unit,
    sendMessageClick: (txt: String) -> Unit,
    onDeleteMultipleItems: (ids: List<Long>) -> Unit,
    onButtonClick: (messageButton: MessageButton, templateId: Long) -> Unit,
    isInputTextFieldEnable: Boolean
) {

    // The Scaffold's containerColor is transparent, so whatever is drawn behind this screen shows
    // through.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {

            if (isInputTextFieldEnable) {
                // The child's own align(Alignment.Center) overrides this Box's TopStart
                // contentAlignment for that child.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // sendMessageClick is passed by position as the second argument. The padding
                    // gives 8dp on each side, 10dp at the bottom and none at the top.
                    ChatTextInputComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent)
                            .padding(
                                start = 8.dp,
                                top = 0.dp,
                                end = 8.dp,
                                bottom = 10.dp
                            )
                            .align(Alignment.Center),
                        sendMessageClick
                    )
                }
            }
        },
        containerColor = Color.Transparent,
        ) { paddingValues ->
        ChatListComponent(
            list, isVisible, onDeleteClick, onButtonClick,
            onDeleteMultipleItems, isInputTextFieldEnable
        )
    }

}
