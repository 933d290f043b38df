/*
 * Pairs a message's text with its link metadata, or with null when there is none, along with the
 * quoted reply, the kind of message and its place in a run of bubbles.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

data class MessageUiState(
    val message: String = "",
    val linkMetadata: LinkMetadata? = null,
    val replyMessage: String? = null,
    val type: MessageType = MessageType.TEXT,
    val isTail: Boolean = false,
    val isFirstMessage: Boolean = false
)
