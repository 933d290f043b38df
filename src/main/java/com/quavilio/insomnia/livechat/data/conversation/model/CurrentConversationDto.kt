/*
 * Carries a conversation's numeric id and its uuid string, serializable through
 * kotlinx.serialization.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import android.annotation.SuppressLint

import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class CurrentConversationDto(
    val id: Long,
    val uuid: String
)
