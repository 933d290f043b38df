/*
 * Holds one chat-history row, which is a room's details plus its newest message text.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room

data class ChatHistoryDto(
    val roomId: Long,
    val roomUuid: String,
    val status: String,
    val createdAt: String,
    val lastMessage: String?,
    val countUnread: Int,
    val messageType: String?
)
