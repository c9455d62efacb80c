/*
 * Renders the assistant chat as a bottom-anchored scrolling list, with user messages on the right
 * and all others on the left, and picks one of three card templates by message type. Selection
 * mode and the set of checked message IDs are held here and shared by every card: any card's
 * select action flips the mode for all of them, and each check toggles one ID and then hands the
 * whole set to onDeleteMultipleItems. Single deletes and button presses go straight to the caller.
 * A last item after the messages animates in or out with isVisible, and each build of the list
 * content starts a scroll to the newest message.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageButton
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates.ChatAICardTemplate
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates.ChatAiCardWithButtonsTemplate
import com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.components.chatCardTemplates.ChatCardTemplate

import kotlinx.coroutines.launch

/**
 * messageList is shown in order, with index 0 at the top. isInputTextFieldEnable only changes the
 * bottom padding.
 */
@Composable
fun ChatListComponent(
    messageList: List<ChatMessageModel>,
    isVisible: Boolean,
    onDeleteClick: (messageId: Long) -> Unit,
    onButtonClick: (item : MessageButton, templateId: Long)->Unit,
    onDeleteMultipleItems : (selectedList: List<Long>)->Unit,
    isInputTextFieldEnable: Boolean = true
) {
    // The scope is bound to this composable, so a pending scroll animation is cancelled when it
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    var lazyColumnListState = rememberLazyListState()
    // There is one flag for the whole list. Any card can toggle it, and it is passed as isSelected
    // to every card.
    var isSelectionOn by remember {
        mutableStateOf(false)
    }
    // The same instance is kept across recompositions. Editing it does not trigger recomposition
    // by itself; the caller learns of changes only through onDeleteMultipleItems.
    val selectedList = remember {
        ArrayList<Long>()
    }

    // A 70dp bottom space is kept free while the input field is enabled. Otherwise the list
    // reaches the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (isInputTextFieldEnable) 70.dp else 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Bottom arrangement packs a short conversation against the bottom, next to the input
        // area, instead of leaving it at the top.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            state = lazyColumnListState,
            verticalArrangement = Arrangement.Bottom
        ) {
            // This check keeps the scroll target from becoming -1 when the list is empty.
            if (messageList.isNotEmpty()) {
                coroutineScope.launch {
                    // This targets the last message, not the item that follows it. With 5 messages
                    // it scrolls to index 4.
                    lazyColumnListState.animateScrollToItem(messageList.size-1)
                }
            }
            items(messageList.size) { index ->
                val model = messageList[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = when (model.messageType) {
                        MessageType.MessageFromUser -> Arrangement.End
                        else -> Arrangement.Start
                    },
                    verticalAlignment = Alignment.Top
                ) {
                    // ButtonMessage is the only type whose card receives onButtonClick. Every type
                    // other than MessageFromUser and ButtonMessage falls to ChatAICardTemplate.
                    when(model.messageType){
                        MessageType.MessageFromUser -> {
                            // Each check toggles membership. With [3] selected, checking 7 gives
                            // [3, 7], and checking 3 again then gives [7]. The updated list is
                            // passed on after every change.
                            ChatCardTemplate(
                                message = model,
                                onSelectClick = { isSelectionOn = !isSelectionOn },
                                onDeleteClick = onDeleteClick,
                                onCheckItem = { id ->
                                    if(!selectedList.contains(id))selectedList.add(id)
                                    else selectedList.remove(id)
                                    onDeleteMultipleItems(selectedList)
                                },
                                isSelected = isSelectionOn
                            ) }
                        MessageType.ButtonMessage -> {
                            ChatAiCardWithButtonsTemplate(
                                message = model,
                                onSelectClick = { isSelectionOn = !isSelectionOn },
                                onDeleteClick = onDeleteClick,
                                onCheckItem = { id ->
                                    if(!selectedList.contains(id))selectedList.add(id)
                                    else selectedList.remove(id)
                                    onDeleteMultipleItems(selectedList)
                                                   },
                                isSelected = isSelectionOn,
                                onButtonClick = onButtonClick
                            )
                        }
                        else -> {
                            ChatAICardTemplate(
                                message = model,
                                onSelectClick = { isSelectionOn = !isSelectionOn },
                                onDeleteClick = onDeleteClick,
                                onCheckItem =  { id ->
                                    if(!selectedList.contains(id))selectedList.add(id)
                                    else selectedList.remove(id)
                                    onDeleteMultipleItems(selectedList)
                                },
                                isSelected = isSelectionOn
                            ) }
                    }
                }
            }
            // This item comes after all messages, so it sits below the newest one.
            // AnimatedVisibility animates waitingCardContent in when isVisible turns true and out
            // when it turns false.
            item {
                AnimatedVisibility(isVisible, content = waitingCardContent)
            }
        }
    }
}
