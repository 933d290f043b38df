/*
 * Serializable chat bubble styling that keeps the background and text colours apart for agent and
 * customer messages.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatStyleEntity(
    val bubbleColorAgent: String,
    val bubbleTextColorAgent: String,
    val bubbleColorCustomer: String,
    val bubbleTextColorCustomer: String
)
