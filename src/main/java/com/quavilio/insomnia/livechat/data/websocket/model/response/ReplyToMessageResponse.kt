/*
 * Gson fills this model from a websocket reply-message JSON payload, matching each snake_case key
 * named in SerializedName; either sender or customer_sender carries who sent it.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults, leaving the file list empty rather than null.
 */
data class ReplyToMessageResponse(
    @SerializedName("conversation_room_message_uuid")
    val conversationRoomMessageUuid: String? = null,
    @SerializedName("conversation_room_uuid")
    val conversationRoomId: String? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("message_type")
    val messageType: String? = null,
    @SerializedName("message_status")
    val messageStatus: String? = null,
    @SerializedName("sender")
    val sender: SenderDataResponse? = null,
    @SerializedName("customer_sender")
    val customerSender: CustomerSenderDataResponse? = null,
    @SerializedName("data_conversation_message_file")
    val dataConversationMessageFiles: List<DataConversationMessageFile> = listOf(),
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("count_unread")
    val countUnread: Int? = null,
)
