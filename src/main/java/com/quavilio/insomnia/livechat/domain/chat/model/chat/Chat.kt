/*
 * Holds one chat message as an immutable value, keeping status, sender and type as plain integers,
 * with defaults "text" and -2.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

data class Chat(
    val id: Long,
    val message: String,
    val messageUuid: String,
    val replyMessageId: String?,
    val replyMessage: String?,
    val status: Int,
    val sender: Int,
    val type: Int,
    val timeStamp: String,
    val fileUri : String?,
    val fileOriginalName : String?,
    val messageType: String = "text",
    val uploadStatus: Int = -2
)
