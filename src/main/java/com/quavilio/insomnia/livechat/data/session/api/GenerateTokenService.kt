/*
 * Retrofit endpoint that posts a widget id as the JSON body and returns the token-generation
 * response.
 */
package com.quavilio.insomnia.livechat.data.session.api

import com.quavilio.insomnia.livechat.data.session.api.request.GenerateTokenRequest
import com.quavilio.insomnia.livechat.data.session.networkconfiguration.GenerateTokenStateResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface GenerateTokenService {
    /**
     * The leading slash resolves the path from the host root of the base URL.
     */
    @POST("/api/module/mobile/generate_token")
    suspend fun postGenerateToken(
        @Body generateTokenRequest: GenerateTokenRequest,
    ): GenerateTokenStateResponse
}
