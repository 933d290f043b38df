/*
 * Gson maps a bot sender from websocket JSON; either field stays null when its key is absent.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

data class BotSenderResponse(
    @SerializedName("ica_bot_uuid")
    val icaBotUuid: String? = null,
    @SerializedName("ica_bot_name")
    val icaBotName: String? = null
)
