/*
 * Holds the state of the AI assistant chat screen: the message list, a loading flag for pending
 * requests and a flag that marks the action limit as reached. setup picks one of three modes: a
 * template chat, a saved chat from history, or the general chat. Every repository write finishes
 * with updateData, which reloads the whole list from storage and emits it. While isTemplate stays
 * true, reloads read the chat chosen in setup, so setup must run before any other call.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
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

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssistantChatViewModel @Inject constructor(
    private val aiRepository: AiRepository,
    private val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {

    /**
     * Always replaced with a whole new list, never changed in place, so collectors see every
     * update.
     */
    private val _allChatMessage = MutableStateFlow<List<ChatMessageModel>>(emptyList())
    val allChatMessage: StateFlow<List<ChatMessageModel>> = _allChatMessage

    /**
     * Chat loaded in template or history mode; its id becomes the chatId of new messages, or 0
     * while it is null.
     */
    private val _templateModel = mutableStateOf<ChatModel?>(null)
    /**
     * Used only as the category of the success analytics event.
     */
    private val _assistantTemplateModel = mutableStateOf<AssistantTemplateModel?>(null)

    private val _isAnimationLoadedVisible = MutableStateFlow(false)
    val isAnimationLoadedVisible: StateFlow<Boolean> = _isAnimationLoadedVisible

    /**
     * Only general mode sets this to false. History mode keeps it true, so its reloads also read
     * one chat.
     */
    var isTemplate: MutableState<Boolean> = mutableStateOf(true)
    private val _isLimitOn = mutableStateOf(false)
    var isLimitOn: State<Boolean> = _isLimitOn

    fun setup(openFragment: String, params: String = "", isPurchased: Boolean = false) {

        if (openFragment == "template") {
            // checkActionsCount() returning true means actions are still allowed. False only
            // raises the limit flag and loads nothing. A subscriber has no limit.
            val isLimit = isPurchased || sharedPrefsRepository.checkActionsCount()
            if (isLimit) {
                _templateModel.value = aiRepository.getChatTemplate(null)
                _templateModel.value?.let {
                    _allChatMessage.value = aiRepository.getAllMessagesFromChat(it.id)

                    // Picks the first template whose templateIdForAnswers equals the chat's
                    // templateId, or null if none matches.
                    _assistantTemplateModel.value = aiRepository.getAllTemplates().find { template ->
                        _templateModel.value?.templateId == template.templateIdForAnswers
                    }
                    firstSelectTemplate()
                }
            } else _isLimitOn.value = true
        } else if (openFragment == "history") {
            // params must hold a numeric chat id; toLong throws NumberFormatException otherwise.
            _templateModel.value = aiRepository.getChatTemplate(params.toLong())
            _allChatMessage.value = aiRepository.getAllMessagesFromChat(params.toLong())
        } else {
            // Cleared before addHelloMessage so that its reload reads every message rather than
            // one chat.
            isTemplate.value = false
            addHelloMessage()
            _allChatMessage.value = aiRepository.getAllMessagesFromDB()
        }
    }

    /**
     * Seeds a new template chat. A stored answer of chat type is saved under the chat id and then
     * reloaded. Any other answer type is only appended in memory and not saved. With no stored
     * answer, the chat title is sent as the request.
     */
    private fun firstSelectTemplate() {
        val ans = aiRepository.getAnswerByTemplate(_templateModel.value!!.templateId)
        if (ans != null) {
            if (ans.messageType == MessageType.MessageFromChat) {
                viewModelScope.launch {
                    aiRepository.addMessageToDB(
                        ans.copy(chatId = _templateModel.value?.id ?: 0)
                    ) { updateData() }
                }
            } else {
                viewModelScope.launch {
                    val list = _allChatMessage.value + ans
                    _allChatMessage.emit(list)
                }
            }
        } else sendRequestToAPI(
            ChatMessageModel(
                message = _templateModel.value!!.title,
                messageType = MessageType.MessageFromChat,
                messageDate = LocalDate.now(),
                chatId = _templateModel.value?.id ?: 0
            )
        )
    }

    /**
     * The result is the reverse of checkActionsCount: true means the limit is reached, and the
     * limit flag is raised too.
     */
    fun getIsLimit(): Boolean {
        val isLimit = sharedPrefsRepository.checkActionsCount()
        if (isLimit) {
            return false
        } else {
            _isLimitOn.value = true
            return true
        }
    }

    /**
     * Each step runs in the callback of the one before it, so the order holds: the last shown
     * message is saved again as a chat message, then the user's text is saved, then the answer is
     * shown or requested. The list must not be empty, because last() throws on an empty list.
     */
    fun addMessageFromTemplate(text: String, id: Long, messageText: String) {

        // The answer is looked up by the template id, narrowed to Int, together with the chosen
        // text.
        val ans = aiRepository.getAnswerByTemplate(id.toInt(), text)

        aiRepository.addMessageToDB(
            _allChatMessage.value.last().copy(
                messageType = MessageType.MessageFromChat,
                chatId = _templateModel.value?.id ?: 0
            )
        ) {
            updateData()

            aiRepository.addMessageToDB(
                ChatMessageModel(
                    message = text,
                    messageType = MessageType.MessageFromUser,
                    messageDate = LocalDate.now(),
                    chatId = _templateModel.value?.id ?: 0
                )
            ) {
                updateData()
                if (ans != null) {
                    viewModelScope.launch {
                        val list = _allChatMessage.value + ans
                        _allChatMessage.emit(list)
                    }
                } else sendRequestToAPI(
                    ChatMessageModel(
                        message = messageText,
                        messageType = MessageType.MessageFromChat,
                        messageDate = LocalDate.now(),
                        chatId = _templateModel.value?.id ?: 0
                    )
                )
            }
        }
    }

    /**
     * Runs only when checkHelloSendDate returns true, and reloads once the greeting is stored.
     */
    private fun addHelloMessage() {
        if (sharedPrefsRepository.checkHelloSendDate()) {
            viewModelScope.launch {
                aiRepository.addHelloMessageToDB { updateData() }
            }
        }
    }

    /**
     * The user message takes its default messageType. The request below starts at once and does
     * not wait for this save.
     */
    fun addNewMessage(text: String) {
        viewModelScope.launch {
            aiRepository.addMessageToDB(
                ChatMessageModel(
                    message = text,
                    messageDate = LocalDate.now(),
                    chatId = _templateModel.value?.id ?: 0
                )
            ) {
                updateData()
            }

        }

        // The request carries the same text as the user message but is typed as a chat message.
        sendRequestToAPI(
            ChatMessageModel(
                message = text,
                messageType = MessageType.MessageFromChat,
                messageDate = LocalDate.now(),
                chatId = _templateModel.value?.id ?: 0
            )
        )
    }

    /**
     * The flag is raised before launch so the loader shows at once. It is cleared on both error
     * and success. Only success reloads, logs the category (an empty string when no template
     * matched) and counts an action. A false result from the count raises the limit flag.
     */
    private fun sendRequestToAPI(message: ChatMessageModel) {
        _isAnimationLoadedVisible.value = true
        viewModelScope.launch {
            aiRepository.sendToApi(message, onError = { _isAnimationLoadedVisible.value = false }) {
                _isAnimationLoadedVisible.value = false
                updateData()
                aiRepository.logAnalytics(
                    "AI.generation.success",
                    "category", _assistantTemplateModel.value?.categoryName ?: ""
                )
                if (!sharedPrefsRepository.checkAndIncrementActionsCount()) {
                    _isLimitOn.value = true
                }
            }
        }
    }

    /**
     * Template or history mode reloads one chat by id; general mode reloads every stored message.
     */
    private fun updateData() {
        viewModelScope.launch {
            val list: List<ChatMessageModel> =
                if (isTemplate.value) {
                    aiRepository.getAllMessagesFromChat(_templateModel.value!!.id)
                } else {
                    aiRepository.getAllMessagesFromDB()
                }

            _allChatMessage.emit(list)
        }
    }

    /**
     * Batch overload of delete; like the single-id version below, it reloads only after the
     * repository reports the delete done.
     */
    fun deleteMessage(messages: List<Long>) {
        aiRepository.deleteMessageDB(messages) {
            updateData()
        }
    }

    fun deleteMessage(id: Long) {
        aiRepository.deleteMessageDB(id) {
            updateData()
        }
    }

}
