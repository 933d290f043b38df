/*
 * Holds one message record that Gson reads from snake_case JSON keys into camelCase properties.
 * Every field is a nullable String defaulting to null, so missing keys leave nulls, and timestamps
 * stay unparsed text.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use to create instances.
 */
data class LastMessageResponse(
    @SerializedName("conversation_room_message_uuid") val conversationRoomMessageUuid: String? = null,
    @SerializedName("conversation_room_uuid") val conversationRoomUuid: String? = null,
    @SerializedName("external_id") val externalId: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("message_type") val messageType: String? = null,
    @SerializedName("message_status") val messageStatus: String? = null,
    @SerializedName("sender_uuid") val senderUuid: String? = null,
    @SerializedName("customer_sender_uuid") val customerSenderUuid: String? = null,
    @SerializedName("bot_sender_uuid") val botSenderUuid: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
)
