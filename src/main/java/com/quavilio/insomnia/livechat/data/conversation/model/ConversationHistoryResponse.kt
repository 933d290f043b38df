/*
 * One room of a customer's conversation history as Gson reads it from snake_case JSON keys: the
 * room's uuid, status and creation time, the customer sender, the room's last message and its
 * unread count. Every field is nullable with a null default, so missing keys read as null.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

internal data class ConversationHistoryResponse(
    @SerializedName("conversation_room_uuid") val conversationRoomUuid: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("customer_sender_uuid") val customerSenderUuid: String? = null,
    @SerializedName("customer_sender") val customerSender: CustomerSenderResponse? = null,
    @SerializedName("last_message") val lastMessage: LastMessageResponse? = null,
    @SerializedName("count_unread") val countUnread: Int? = null,
)
