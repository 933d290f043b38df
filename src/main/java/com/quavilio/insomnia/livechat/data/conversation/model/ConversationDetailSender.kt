/*
 * The staff or customer who sent one conversation message, as Gson reads it from snake_case JSON
 * keys. Only the name parts are read.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

data class ConversationDetailSender(
    @SerializedName("user_first_name") val userFirstName: String? = null,
    @SerializedName("user_last_name") val userLastName: String? = null,
)
