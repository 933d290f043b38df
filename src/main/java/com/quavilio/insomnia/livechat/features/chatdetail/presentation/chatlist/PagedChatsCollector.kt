/*
 * Maps each chat of a paging snapshot to its bubble state with toChatBubbleUiState, then forwards the result to the wrapped collector.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.paging.PagingData
import androidx.paging.map
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import kotlinx.coroutines.flow.FlowCollector

class PagedChatsCollector<T>(
    private val collector: FlowCollector<PagingData<ChatBubbleUiState>>,
    private val viewModel: ChatListViewModel
) : FlowCollector<T> {

    /**
     * Each value is cast to PagingData of Chat, so the upstream flow must emit only that type.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as PagingData<Chat>).map { chat ->
                viewModel.toChatBubbleUiState(chat)
            }
        )
    }
}
