/*
 * Serializable pair of color strings for agent message bubbles and their text.
 */
package com.quavilio.insomnia.livechat.domain.style.model

import kotlinx.serialization.Serializable

@Serializable
data class AgentChatStyle(
    val bubbleColor: String,
    val bubbleTextColor: String
)
