/*
 * Retrofit definitions for creating a customer chat session. Both methods post to the same path
 * and differ only in their request body: one carries a module id and one does not. Each result is
 * a NetworkResponse holding either a wrapped CreateSessionResponse or an ErrorResponse.
 */
package com.quavilio.insomnia.livechat.data.session.api

import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionRequest
import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionResponse
import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionWithoutModuleIdRequest
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionService {
    @POST("/api/module/mobile/room/session_customer")
    suspend fun postCreateSession(
        @Body request: CreateSessionRequest
    ): NetworkResponse<SuccessResponse<CreateSessionResponse>, ErrorResponse>

    /**
     * Same endpoint as above; only the missing customer_session_module_id key differs.
     */
    @POST("/api/module/mobile/room/session_customer")
    suspend fun postCreateSessionWithoutModuleId(
        @Body request: CreateSessionWithoutModuleIdRequest
    ): NetworkResponse<SuccessResponse<CreateSessionResponse>, ErrorResponse>
}
