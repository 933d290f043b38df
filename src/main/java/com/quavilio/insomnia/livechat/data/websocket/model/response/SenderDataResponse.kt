/*
 * Describes the sender object nested in a reply-message response; Gson reads its uuid, name and
 * photo fields from snake_case keys.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

data class SenderDataResponse(
    @SerializedName("user_uuid")
    val userUuid: String? = null,
    @SerializedName("user_first_name")
    val userFirstName: String? = null,
    @SerializedName("user_last_name")
    val userLastName: String? = null,
    @SerializedName("user_photo")
    val userPhoto: String? = null,
)
