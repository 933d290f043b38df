/*
 * Gson model of the reply to a posted message or answer: the conversation and message it produced,
 * whether the conversation is new, and an unread count.
 */
package com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer

import com.google.gson.annotations.SerializedName

internal data class SendMessageResponse(
    @SerializedName("is_new_conversation")
    val isNewConversation: Boolean = true,
    @SerializedName("data_conversation")
    val dataConversation: DataConversationResponse? = null,
    @SerializedName("data_conversation_message")
    val dataConversationMessage: DataConversationMessageResponse? = null,
    @SerializedName("count_unread")
    val countUnread: Int? = 0
)
