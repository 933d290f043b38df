/*
 * Wraps a batch of received messages, which may contain null entries, together with an
 * unread-message count.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

data class ReceiveMessageResponse(
    @SerializedName("data")
    val receiveMessageDataResponses: List<ReceiveMessageDataResponse?> = listOf(),
    @SerializedName("count_unread")
    val countUnread: Int? = 0
)
