/*
 * Builds the request map for a new chat message and posts it through ConversationService inside
 * mapResponse, which comes from the delegated BaseRemoteDataSource, so callers get an
 * InsOmniaApiResponse of SendMessageResponse. An empty customerId is replaced by the session
 * config's customer id before the map is built.
 */
package com.quavilio.insomnia.livechat.data.conversation.datasource.remote

import com.quavilio.insomnia.livechat.data.conversation.api.ConversationService
import com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer.SendMessageResponse
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig

internal class ChatRemoteDataSource(
    private val sessionConfig: LiveChatSessionConfig,
    private val conversationService: ConversationService,
    private val baseRemoteDataSource: BaseRemoteDataSource
): BaseRemoteDataSource by baseRemoteDataSource {
    suspend fun postCreateFirstMessage(
        customerId: String,
        message: String,
        type: String,
        roomUuid: String,
        fileId: String?,
        replyMessageId: String?
    ): InsOmniaApiResponse<SendMessageResponse> = mapResponse {
        // Fall back to the session's customer id when none is given
        val id = if (customerId.isEmpty()) sessionConfig.customerId else customerId
        // Writes the resolved id to standard output on every call.
        println("DEBUG CHAT: Parameter ID = '$id'")
        val map = hashMapOf(
            "customer_id" to id,
            "message" to message,
            "room_id" to roomUuid
        )

        // The caller's type is sent only when a file id is present and is otherwise forced to
        // "text": type "image" with fileId "f1" stays "image", but with fileId null it becomes
        // "text".
        fileId?.let { map["file_id"] = it
            map["type"] = type }
        if (fileId == null){
            map["type"] = "text"
        }
        // A null reply id leaves the key out of the map.
        replyMessageId?.let { map["reply_message_id"] = it }
        conversationService.postCreateMessage(map)
    }
}
