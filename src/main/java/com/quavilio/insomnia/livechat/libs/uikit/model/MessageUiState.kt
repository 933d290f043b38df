/*
 * Pairs a message's text with its link metadata, or with null when there is none.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

data class MessageUiState(
    val message: String,
    val linkMetadata: LinkMetadata?
)
