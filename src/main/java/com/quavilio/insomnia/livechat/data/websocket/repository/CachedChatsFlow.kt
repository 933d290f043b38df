/*
 * Adapts a flow of cached chat DTO lists into a flow of domain chat lists by handing every
 * downstream collector to a converting wrapper collector.
 */
package com.quavilio.insomnia.livechat.data.websocket.repository

import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each cached list of chat DTOs to domain chats.
internal class CachedChatsFlow(
    private val source: Flow<List<ChatDto>>,
    private val repository: ChatRepositoryImpl,
) : Flow<List<Chat>> {

    override suspend fun collect(collector: FlowCollector<List<Chat>>) {
        // Each collect subscribes to source again, so the flow stays cold and each subscriber gets
        // its own wrapper.
        source.collect(CachedChatsFlowCollector(collector, repository))
    }
}
