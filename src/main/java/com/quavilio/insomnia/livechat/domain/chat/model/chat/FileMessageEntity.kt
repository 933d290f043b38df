/*
 * Immutable value describing a chat message's attached file: its identifiers, MIME type, URL,
 * original name and size.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

data class FileMessageEntity(
    val id : String,
    val fileUuid: String,
    val messageUuid: String,
    val mimeType : String,
    val fileUrl: String,
    val fileOriginalName: String,
    val fileOriginalSize: Long
)
