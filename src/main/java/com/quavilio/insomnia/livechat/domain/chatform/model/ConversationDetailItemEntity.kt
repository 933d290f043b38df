/*
 * Describes one message in a conversation: room, message and reply identifiers, text, type codes
 * and timestamps.
 */
package com.quavilio.insomnia.livechat.domain.chatform.model

import com.quavilio.insomnia.livechat.domain.chat.model.chat.FileMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.model.chat.RepliedMessageEntity

/**
 * sender and type are integer codes, while messageType is a string; timestamps stay unparsed
 * strings; fileMessageEntity is null unless given.
 */
data class ConversationDetailItemEntity(
    val roomMessageUuid: String,
    val roomUuid: String,
    val messageUuid: String,
    val replyMessageId: RepliedMessageEntity?,
    val message: String,
    val messageType: String,
    val sender: Int,
    val type: Int,
    val createdAt: String,
    val updatedAt: String,
    val fileMessageEntity: FileMessageEntity? = null,
)
