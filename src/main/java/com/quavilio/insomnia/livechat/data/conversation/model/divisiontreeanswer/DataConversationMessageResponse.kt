/*
 * Holds one chat message as Gson reads it from JSON, with each property bound to its JSON key
 * through SerializedName and every value left as the raw text or number sent.
 */
package com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also provides a no-argument constructor and any key
 * absent from the JSON stays null. The flags and timestamps arrive as strings, so callers must
 * parse or compare them themselves.
 */
data class DataConversationMessageResponse(
    @SerializedName("conversation_room_message_id")
    val id: Int? = null,

    @SerializedName("conversation_room_message_uuid")
    val uuid: String? = null,

    @SerializedName("conversation_room_uuid")
    val roomUuid: String? = null,

    @SerializedName("external_id")
    val externalId: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("message_type")
    val messageType: String? = null,

    @SerializedName("message_status")
    val messageStatus: String? = null,

    @SerializedName("sender_uuid")
    val senderUuid: String? = null,

    @SerializedName("customer_sender_uuid")
    val customerSenderUuid: String? = null,

    @SerializedName("bot_sender_uuid")
    val botSenderUuid: String? = null,

    @SerializedName("is_initiate")
    val isInitiate: String? = null,

    @SerializedName("is_pinned")
    val isPinned: String? = null,

    @SerializedName("reply_to_message_uuid")
    val replyToMessageUuid: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("appid")
    val appId: String? = null
)
