/*
 * Immutable value for one received chat message, carrying room and message identifiers, sender,
 * status, timestamp, unread count, and an optional file attachment and replied-to message, both
 * null by default.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

data class ReceiveMessageEntity(
    val senderName : String?,
    val messageType : String,
    val message: String,
    val roomUuid: String,
    val messageUuid: String,
    val conversationStatus: String,
    val createdAt: String,
    val isContinueConversation: Boolean,
    val fileMessageEntity: FileMessageEntity? = null,
    val repliedMessage : RepliedMessageEntity? = null,
    val sender : Int,
    val countUnread : Int
)
