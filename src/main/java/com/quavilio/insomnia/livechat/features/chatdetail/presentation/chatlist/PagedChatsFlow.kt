/*
 * Presents an upstream flow as a flow of chat bubble paging data. Each snapshot reaches the
 * downstream collector only after PagedChatsCollector has transformed it.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.paging.PagingData
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedChatsFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: ChatListViewModel
) : Flow<PagingData<ChatBubbleUiState>> {

    override suspend fun collect(collector: FlowCollector<PagingData<ChatBubbleUiState>>) {
        // Nothing runs until a collector arrives, and each collect call starts its own collection
        // of the upstream flow.
        upstream.collect(
            PagedChatsCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
