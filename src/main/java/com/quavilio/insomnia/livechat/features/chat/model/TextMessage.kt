/*
 * A plain text message as the document bubble previews give it as the replied-to message.
 */
package com.quavilio.insomnia.livechat.features.chat.model

data class TextMessage(
    val id: String,
    val thread_id: String,
    val created_at: String,
    val sender: Sender,
    val content: String
)
