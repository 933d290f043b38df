/*
 * Status of one conversation room as Gson reads it from snake_case JSON keys: the room's uuid,
 * the sender, the channel, the creation time, the status text and whether the conversation may be
 * continued. A missing is_continue_conversation reads as false.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

internal data class ConversationStatusResponse(
    @SerializedName("conversation_room_uuid") val roomId: String? = null,
    @SerializedName("sender_uuid") val senderUuid: String? = null,
    @SerializedName("conversation_room_channel") val roomChannel: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_continue_conversation") val isContinueConversation: Boolean = false,
)
