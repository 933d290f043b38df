/*
 * Exposes the repository's chat history to the UI as a StateFlow held in the ViewModel's scope.
 */
package com.quavilio.insomnia.livechat.features.chathistory.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChatHistoryViewModel(
    private val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * The repository flow is collected only while at least one subscriber is active; until it
     * first emits, collectors see an empty list.
     */
    val chatHistory: StateFlow<List<ChatHistoryDto>> = chatRepository.getChatHistory()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    init {
        removeEmptyChats()
    }

    fun removeEmptyChats() {
        viewModelScope.launch {
            chatRepository.removeRoomWithEmptyChat()
        }
    }
}
