/*
 * Converts each emitted PagingData of DTOs into PagingData of chats and forwards it downstream.
 * Unlike the list version, PagingData.map is lazy, so the mapping runs as items are loaded rather
 * than when emit is called.
 */
package com.quavilio.insomnia.livechat.data.websocket.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import kotlinx.coroutines.flow.FlowCollector

// Converts every paged DTO to a Chat, resolving the replied-to message text through the repository.
internal class PagedCachedChatsFlowCollector(
    private val collector: FlowCollector<PagingData<Chat>>,
    private val repository: ChatRepositoryImpl,
) : FlowCollector<PagingData<ChatDto>> {

    override suspend fun emit(value: PagingData<ChatDto>) {
        collector.emit(
            value.map {
                // Uses the same positional field order as the list collector. A null message or
                // messageUuid maps to an empty string, and getReplyMessage is called for each item
                // inside the suspending transform.
                Chat(
                    it.id,
                    it.message ?: "",
                    it.messageUuid ?: "",
                    it.replyMessageUuid,
                    repository.getReplyMessage(it.replyMessageUuid),
                    it.status,
                    it.sender,
                    it.type,
                    it.timeStamp,
                    it.fileUri,
                    it.fileOriginalName,
                    it.messageType,
                    it.uploadStatus,
                )
            },
        )
    }
}
