/*
 * Immutable conversation status snapshot; roomUuid is the only field allowed to be null.
 */
package com.quavilio.insomnia.livechat.domain.chatform.resource

data class ConversationStatusEntity(
    val roomUuid: String?,
    val senderUuid: String,
    val channel: String,
    val createdAt: String,
    val status: String,
    val isContinue: Boolean
)
