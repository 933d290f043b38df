/*
 * Declares the Retrofit endpoints for a mobile chat room: room status, room detail, a sender's
 * history, the division tree, and message posting. Every call is a suspend function. Each result
 * is typed as a `NetworkResponse` that holds either a `SuccessResponse` wrapping the payload or an
 * `ErrorResponse`, so callers read failures from the returned value.
 */
package com.quavilio.insomnia.livechat.data.conversation.api

import com.quavilio.insomnia.livechat.data.conversation.model.ConversationDetailResponse
import com.quavilio.insomnia.livechat.data.conversation.model.ConversationHistoryResponse
import com.quavilio.insomnia.livechat.data.conversation.model.ConversationStatusResponse
import com.quavilio.insomnia.livechat.data.conversation.model.GetDivisionTreeResponse
import com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer.PostDivisionTreeAnswerRequest
import com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer.SendMessageResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ConversationService {
    /**
     * The `{conversation_room_id}` placeholder is replaced by `roomId`, so the id must be a single
     * path segment.
     */
    @GET("/api/module/mobile/room/conversation_status/{conversation_room_id}")
    suspend fun getConversationStatus(
        @Path("conversation_room_id") roomId: String,
    ): NetworkResponse<SuccessResponse<ConversationStatusResponse>, ErrorResponse>

    @GET("/api/module/mobile/room/conversation_detail/{conversation_room_id}")
    suspend fun getConversationDetail(
        @Path("conversation_room_id") roomId: String,
    ): NetworkResponse<SuccessResponse<List<ConversationDetailResponse>>, ErrorResponse>

    /**
     * History is keyed by sender rather than by room, and returns a list that spans that sender's
     * conversations.
     */
    @GET("/api/module/mobile/room/conversation_history/{sender_id}")
    suspend fun getConversationHistory(
        @Path("sender_id") senderId: String,
    ): NetworkResponse<SuccessResponse<List<ConversationHistoryResponse>>, ErrorResponse>

    /**
     * Takes no arguments and returns the whole tree in one response.
     */
    @GET("/api/module/mobile/room/conversation_division_tree")
    suspend fun getDivisionTree(): NetworkResponse<SuccessResponse<GetDivisionTreeResponse>, ErrorResponse>

    /**
     * Posts to the same path as `postDivisionTreeAnswer`. Here the body is an untyped
     * string-to-string map, so its keys are not checked at compile time.
     */
    @POST("/api/module/mobile/room/create_message")
    suspend fun postCreateMessage(
        @Body queryMap: Map<String, String>
    ): NetworkResponse<SuccessResponse<SendMessageResponse>, ErrorResponse>

    /**
     * Hits the same endpoint with a typed request object, so a tree answer is sent as a message.
     */
    @POST("/api/module/mobile/room/create_message")
    suspend fun postDivisionTreeAnswer(
        @Body request: PostDivisionTreeAnswerRequest
    ): NetworkResponse<SuccessResponse<SendMessageResponse>, ErrorResponse>
}
