/*
 * Holds the JSON returned after a file upload, filled by Gson through the SerializedName keys;
 * every field defaults to null so absent keys stay null.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.model

import com.google.gson.annotations.SerializedName

/**
 * Property names may differ from the JSON keys; only the SerializedName strings must match what
 * the server sends.
 */
data class PostUploadFileResponse(

    @SerializedName("conversation_message_file_uuid")
    val fileUuid: String? = null,

    @SerializedName("message_uuid")
    val messageUuid: String? = null,

    @SerializedName("mime_type")
    val mimeType: String? = null,

    @SerializedName("file_url")
    val fileUrl: String? = null,

    @SerializedName("file_original_name")
    val originalName: String? = null,

    @SerializedName("file_original_size")
    val originalSize: Long? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("appid")
    val appId: String? = null
)
