/*
 * Fetches conversation history, room detail and room status from ConversationService, passing each
 * call through mapResponse from the delegated BaseRemoteDataSource so every result comes back as
 * an InsOmniaApiResponse. The methods share no state and can be called in any order.
 */
package com.quavilio.insomnia.livechat.data.conversation.datasource.remote

import com.quavilio.insomnia.livechat.data.conversation.api.ConversationService
import com.quavilio.insomnia.livechat.data.conversation.model.ConversationDetailResponse
import com.quavilio.insomnia.livechat.data.conversation.model.ConversationHistoryResponse
import com.quavilio.insomnia.livechat.data.conversation.model.ConversationStatusResponse
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource

internal class ConversationRemoteDataSource(
    private val conversationService: ConversationService,
    private val baseRemoteDataSource: BaseRemoteDataSource
): BaseRemoteDataSource by baseRemoteDataSource {

    /**
     * History is looked up by sender id and comes back as a list.
     */
    suspend fun getConversationHistory(
        senderId: String
    ): InsOmniaApiResponse<List<ConversationHistoryResponse>> = mapResponse{
        conversationService.getConversationHistory(senderId = senderId)
    }

    /**
     * The caller's roomId fills the service's conversation_room_id path segment.
     */
    suspend fun getConversationDetail(roomId: String): InsOmniaApiResponse<List<ConversationDetailResponse>> = mapResponse {
        conversationService.getConversationDetail(roomId = roomId)
    }

    suspend fun getConversationStatus(roomId: String): InsOmniaApiResponse<ConversationStatusResponse> = mapResponse {
        conversationService.getConversationStatus(roomId = roomId)
    }


}
