/*
 * Groups a conversation's message items with its last sender, which may be null.
 */
package com.quavilio.insomnia.livechat.domain.chatform.model

data class ConversationDetailEntity(
    val conversationDetails: List<ConversationDetailItemEntity>,
    val lastSender: String?,
)
