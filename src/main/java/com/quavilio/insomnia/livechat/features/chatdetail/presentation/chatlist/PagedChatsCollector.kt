/*
 * Applies a PagedChatsTransform, built from the view model, to each paging snapshot through `a`,
 * then forwards the result to the wrapped collector.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.paging.PagingData
import androidx.paging.a
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import kotlinx.coroutines.flow.FlowCollector

class PagedChatsCollector<T>(
    private val collector: FlowCollector<PagingData<ChatBubbleUiState>>,
    private val viewModel: ChatListViewModel
) : FlowCollector<T> {

    /**
     * Each value is cast to PagingData of ChatBubbleUiState, so the upstream flow must emit only
     * that type.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            (value as PagingData<ChatBubbleUiState>).a(
                PagedChatsTransform(viewModel)
            )
        )
    }
}
