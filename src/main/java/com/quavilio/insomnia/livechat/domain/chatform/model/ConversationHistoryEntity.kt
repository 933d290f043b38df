/*
 * Holds one conversation room's summary for a history list: its status, customer sender, latest
 * message, unread count and message type as strings.
 */
package com.quavilio.insomnia.livechat.domain.chatform.model

data class ConversationHistoryEntity(
    val roomUuid: String,
    val status: String,
    val createdAt: String,
    val customerSenderUuid: String,
    val customerSender: CustomerSenderEntity,
    val lastMessage: String,
    val lastMessageUuid: String,
    val lastMessageTime: String,
    val countUnread: Int,
    val messageType: String
)
