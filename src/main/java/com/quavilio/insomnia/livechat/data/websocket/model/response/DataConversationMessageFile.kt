/*
 * Gson maps one file attached to a websocket conversation message, linked to it by messageUuid;
 * absent JSON keys leave fields null.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

/**
 * fileOriginalSize is a Long, so sizes beyond Int range still parse.
 */
data class DataConversationMessageFile(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("conversation_message_file_uuid")
    val conversationMessageFileUuid: String? = null,
    @SerializedName("message_uuid")
    val messageUuid: String? = null,
    @SerializedName("mime_type")
    val mimeType: String? = null,
    @SerializedName("file_url")
    val fileUrl: String? = null,
    @SerializedName("file_original_name")
    val fileOriginalName: String? = null,
    @SerializedName("file_original_size")
    val fileOriginalSize: Long? = null
)
