/*
 * Keeps the assistant screen's template list and starts a new chat from a chosen template. setup
 * fills the list once, and asks the repository to change the hello message whenever the
 * local-change flag is set. addNewModel skips the action-count check for purchases and otherwise
 * lets that check decide whether sendMessage runs. sendMessage saves a chat, then its first user
 * message, then runs the callback; when the check fails the callback runs at once instead.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalletix.AuraAndEnergyPhotoDetector.data.SharedPrefsRepository
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.AssistantTemplateModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AssistantViewModel @Inject constructor(
    private val aiRepository: AiRepository,
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {
    private val _allTemplateList = mutableStateListOf<AssistantTemplateModel>()
    val allTemplateList: List<AssistantTemplateModel> = _allTemplateList
    fun setup() {
        // Repeated setup calls do not append the templates again, since the list lives as long as
        // the ViewModel.
        if (_allTemplateList.isEmpty()) {
            // toSet drops repeated templates by equality and keeps the first of each in order, so
            // [A, B, A] becomes [A, B].
            _allTemplateList.addAll(aiRepository.getAllTemplates().toSet())
        }
        if (sharedPrefsRepository.isLocalChange()) {
            aiRepository.changeHelloMessage()
        }
    }


    fun addNewModel(
        template: AssistantTemplateModel,
        isPurchase:Boolean=false,
        callBack: () -> Unit
    ) {
        if (isPurchase){
            sendMessage(template, callBack)
        }else{
            // When the check fails, no chat is saved, yet the callback below still runs.
            if (sharedPrefsRepository.checkActionsCount()) {
                sendMessage(template, callBack)
            } else {
                callBack.invoke()
            }
        }
    }

    private fun sendMessage(template: AssistantTemplateModel, callBack: () -> Unit) {
        viewModelScope.launch {
            // The id that the repository passes to updateMessageList becomes the message's chatId,
            // which links the first message to the chat just saved.
            aiRepository.addModelToDB(
                ChatModel(
                    id = 0L,
                    templateId = template.templateIdForAnswers,
                    title = template.templateMessage,
                    date = LocalDate.now(),
                ),
                updateMessageList = { id ->
                    aiRepository.addMessageToDB(
                        ChatMessageModel(
                            chatId = id,
                            message = template.templateMessage,
                            messageDate = LocalDate.now(),
                            messageType = MessageType.MessageFromUser
                        )
                    ) {
                        // The callback runs only inside the message-save completion, so it comes
                        // after both the chat and its message are saved.
                        callBack.invoke()
                    }
                })
        }
    }

}
