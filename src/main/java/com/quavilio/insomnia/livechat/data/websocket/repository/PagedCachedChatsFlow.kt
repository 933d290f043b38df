/*
 * Paging counterpart of the list wrapper: collecting it collects the PagingData DTO source and
 * hands each emission to a collector that maps the items to domain chats.
 */
package com.quavilio.insomnia.livechat.data.websocket.repository

import androidx.paging.PagingData
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each page of cached chat DTOs to domain chats.
internal class PagedCachedChatsFlow(
    private val source: Flow<PagingData<ChatDto>>,
    private val repository: ChatRepositoryImpl,
) : Flow<PagingData<Chat>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Chat>>) {
        // A new collector wraps each downstream subscriber.
        source.collect(PagedCachedChatsFlowCollector(collector, repository))
    }
}
