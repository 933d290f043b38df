/*
 * Immutable record of one chat message, whose reply reference and file fields may be null.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

data class SyncedChat(
    val messageUuid: String,
    val replyMessageUuid: String?,
    val message: String,
    val messageType: String,
    val sender: Int,
    val type: Int,
    val fileUrl: String?,
    val fileOriginalName: String?,
    val createdAt: String
)
