/*
 * Wraps an upstream flow of chat lists and does nothing until collected. Then it collects
 * upstream through RoomWithChatsCollector, which holds the downstream
 * collector and the view model, so every upstream list passes through it.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatListViewModelGetRoomWithChatsMap(
    private val upstream: Flow<List<Chat>>,
    private val viewModel: ChatListViewModel
) : Flow<List<ChatBubbleUiState>> {
    override suspend fun collect(collector: FlowCollector<List<ChatBubbleUiState>>) {
        upstream.collect(
            collector = RoomWithChatsCollector(
                chatBubbleEntityCollector = collector as FlowCollector<Any?>,
                viewModel = viewModel
            )
        )
    }
}
