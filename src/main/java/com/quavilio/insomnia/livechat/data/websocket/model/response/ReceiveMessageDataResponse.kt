/*
 * Describes one chat message received over the websocket, mapped from snake_case JSON keys by
 * Gson's SerializedName annotations. It nests the sender, attached-file and reply-to response
 * types, and every property is either nullable or has a default, so a sparse payload still
 * deserializes.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so keys missing from the JSON keep these defaults: an empty createdAt, an empty file list, a
 * false continuation flag and null elsewhere.
 */
data class ReceiveMessageDataResponse(
    @SerializedName("conversation_room_message_uuid")
    val conversationRoomMessageUuid: String? = null,
    @SerializedName("conversation_room_uuid")
    val conversationRoomUuid: String? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("message_type")
    val messageType: String? = null,
    @SerializedName("message_status")
    val messageStatus: String? = null,
    @SerializedName("customer_sender")
    val customerSender: CustomerSenderDataResponse? = null,
    @SerializedName("sender")
    val sender: SenderDataResponse? = null,
    @SerializedName("bot_sender")
    val botSender: BotSenderResponse? = null,
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("conversation_status")
    val conversationStatus: String? = null,
    @SerializedName("is_continue_conversation")
    val isContinueConversation: Boolean? = false,
    @SerializedName("data_conversation_message_file")
    val dataConversationMessageFiles: List<DataConversationMessageFile> = listOf(),
    @SerializedName("reply_to_message")
    val replyToMessage: ReplyToMessageResponse? = null
)
