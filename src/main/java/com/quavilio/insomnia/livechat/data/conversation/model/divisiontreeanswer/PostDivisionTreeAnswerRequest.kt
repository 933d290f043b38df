/*
 * Gson request body sent when a customer picks a division-tree answer; each property goes under
 * its snake_case JSON key, and type and roomId have default values.
 */
package com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer

import com.google.gson.annotations.SerializedName

internal data class PostDivisionTreeAnswerRequest(
    @SerializedName("answer_id")
    val answerId: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("type")
    val type: String = "text",
    @SerializedName("room_id")
    val roomId: String = ""
)
