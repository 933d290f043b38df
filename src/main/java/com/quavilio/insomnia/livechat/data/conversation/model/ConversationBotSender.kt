/*
 * Gson model of a message's bot_sender object, holding its UUID and name, each null when missing.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

data class ConversationBotSender(
    @SerializedName("ica_bot_uuid") val icaBotUuid: String? = null,
    @SerializedName("ica_bot_name") val icaBotName: String? = null
)
