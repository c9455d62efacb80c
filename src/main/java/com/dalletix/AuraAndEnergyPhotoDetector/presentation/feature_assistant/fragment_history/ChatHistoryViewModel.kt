/*
 * Keeps the grouped chat history for the history screen as observable State. setup loads it from
 * the repository only while it is empty. deleteMessage removes a chat in a coroutine, and its
 * completion reloads the whole history.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.feature_assistant.fragment_history

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.GroupedChatHistoryModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatHistoryViewModel @Inject constructor(
    private val aiRepository: AiRepository,
) : ViewModel() {
    private val _allChatModelList = mutableStateOf<List<GroupedChatHistoryModel>>(emptyList())
    val allChatModelList: State<List<GroupedChatHistoryModel>> = _allChatModelList

    fun setup() {
        // If the stored history is really empty, every setup call queries the repository again.
        if (_allChatModelList.value.isEmpty()) {
            _allChatModelList.value= aiRepository.getChatHistory()
        }
    }

    fun deleteMessage(id: Long) {
        viewModelScope.launch {
            aiRepository.deleteChatModelDB(id) {
                        updateList()
            }
        }
    }

    private fun updateList() {
        // The list is replaced rather than changed in place, so readers of the State see the
        // refreshed groups.
        _allChatModelList.value= aiRepository.getChatHistory()
    }

}
