/*
 * Holds one conversation message as Gson decodes it: text, type and status strings, timestamps
 * kept as raw strings, an optional quoted reply, attached files and sender details. Sender data
 * has three separate optional slots, and bot_sender uses its own smaller type.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName
import com.quavilio.insomnia.livechat.data.websocket.model.response.DataConversationMessageFile
import com.quavilio.insomnia.livechat.data.websocket.model.response.ReplyToMessageResponse

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can call. Keys
 * missing from the JSON keep these defaults, such as an empty file list.
 */
data class ConversationDetailResponse(
    @SerializedName("conversation_room_message_uuid") val roomMessageUuid: String? = null,
    @SerializedName("conversation_room_uuid")          val roomUuid: String? = null,
    @SerializedName("external_id")                     val externalId: String? = null,
    @SerializedName("message")                         val message: String? = null,
    @SerializedName("message_type")                    val messageType: String? = null,
    @SerializedName("message_status")                  val messageStatus: String? = null,
    @SerializedName("reply_to_message")                val replyToMessage: ReplyToMessageResponse? = null,

    @SerializedName("sender")
    val sender: ConversationDetailSender? = null,

    @SerializedName("customer_sender")
    val customerSender: ConversationDetailSender? = null,

    @SerializedName("bot_sender")
    val botSender: ConversationBotSender? = null,

    @SerializedName("created_at")  val createdAt: String? = null,
    @SerializedName("updated_at")  val updatedAt: String? = null,
    @SerializedName("data_conversation_message_file")
    val dataConversationMessageFiles: List<DataConversationMessageFile> = emptyList()
)
