/*
 * Sits between a cached DTO source and a downstream collector. Each emitted list is converted in
 * full and then forwarded as one list, so downstream never sees a partly converted list.
 */
package com.quavilio.insomnia.livechat.data.websocket.repository

import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import kotlinx.coroutines.flow.FlowCollector

// Converts every DTO to a Chat, resolving the replied-to message text through the repository.
internal class CachedChatsFlowCollector(
    private val collector: FlowCollector<List<Chat>>,
    private val repository: ChatRepositoryImpl,
) : FlowCollector<List<ChatDto>> {

    override suspend fun emit(value: List<ChatDto>) {
        // Arguments are positional, so their order must match Chat's constructor. A null message
        // or messageUuid becomes an empty string, and getReplyMessage runs once per DTO before the
        // list is emitted.
        collector.emit(
            value.map { chat ->
                Chat(
                    chat.id,
                    chat.message ?: "",
                    chat.messageUuid ?: "",
                    chat.replyMessageUuid,
                    repository.getReplyMessage(chat.replyMessageUuid),
                    chat.status,
                    chat.sender,
                    chat.type,
                    chat.timeStamp,
                    chat.fileUri,
                    chat.fileOriginalName,
                    chat.messageType,
                    chat.uploadStatus,
                )
            },
        )
    }
}
