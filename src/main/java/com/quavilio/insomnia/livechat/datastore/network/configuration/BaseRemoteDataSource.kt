/*
 * Declares the contract for fetching a fresh token and for turning a raw network result into an
 * app-level response, with a cap on how many 401 retries mapResponse may make.
 */
package com.quavilio.insomnia.livechat.datastore.network.configuration

import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.session.networkconfiguration.GenerateTokenStateResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse

interface BaseRemoteDataSource {
    suspend fun generateToken(): GenerateTokenStateResponse

    suspend fun <T : Any> mapResponse(
        retryCount: Int = 0,
        callApi: suspend () -> NetworkResponse<SuccessResponse<T>, ErrorResponse>
    ): InsOmniaApiResponse<T>

    companion object {
        // Number of token regenerations allowed before a 401 is reported as a failure.
        const val MAX_UNAUTHORIZED_ERROR = 3

    }
}
