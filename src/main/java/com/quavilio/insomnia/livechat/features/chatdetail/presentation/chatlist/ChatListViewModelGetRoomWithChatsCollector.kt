/*
 * Collects lists of chat bubble states by emitting each one, unchanged, into the view model's
 * _roomWithChats.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState

import kotlinx.coroutines.flow.FlowCollector

internal class ChatListViewModelGetRoomWithChatsCollector(
    private val viewModel: ChatListViewModel
) : FlowCollector<List<ChatBubbleUiState>> {
    override suspend fun emit(value: List<ChatBubbleUiState>) {
        viewModel._roomWithChats.emit(value = value)
    }

}
