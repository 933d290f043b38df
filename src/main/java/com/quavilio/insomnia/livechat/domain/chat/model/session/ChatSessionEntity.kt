/*
 * Serializable value holding the module, customer and app identifiers of a chat session.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.session

import kotlinx.serialization.Serializable

@Serializable
data class ChatSessionEntity(
    val moduleId: String,
    val customerId: String,
    val appId: String
)
