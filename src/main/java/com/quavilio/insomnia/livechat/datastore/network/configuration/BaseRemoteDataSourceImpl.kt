/*
 * Runs API calls on the IO dispatcher and maps their NetworkResponse into InsOmniaApiResponse on
 * the default dispatcher. A 401 triggers generateToken, which posts the widget id and stores any
 * returned token through TokenLocalDataSource. mapResponse then calls itself with a higher
 * retryCount, so callApi runs again. Other error kinds and successes map one-to-one onto the
 * matching InsOmniaApiResponse case.
 */
package com.quavilio.insomnia.livechat.datastore.network.configuration

import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.data.credential.datasource.local.TokenLocalDataSource
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.session.api.GenerateTokenService
import com.quavilio.insomnia.livechat.data.session.api.request.GenerateTokenRequest
import com.quavilio.insomnia.livechat.data.session.networkconfiguration.GenerateTokenStateResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class BaseRemoteDataSourceImpl(
    private val generateTokenService: GenerateTokenService,
    private val sessionStateManager: SessionStateManager,
    private val tokenLocalDataSource: TokenLocalDataSource,

    private val appDispatchers: AppDispatchers
) : BaseRemoteDataSource {
    override suspend fun generateToken(): GenerateTokenStateResponse {
        val params = GenerateTokenRequest(sessionStateManager.widgetId)
        // The response is returned whether or not it succeeded; only a Success with a non-null
        // token updates the stored token, so a failed refresh leaves the old one in place.
        return generateTokenService.postGenerateToken(params).also { response ->
            if (response is GenerateTokenStateResponse.Success) {
                val token = response.data?.token
                if (token != null) {
                    tokenLocalDataSource.setToken(token)
                }
            }
        }
    }

    override suspend fun <T : Any> mapResponse(
        retryCount: Int,
        callApi: suspend () -> NetworkResponse<SuccessResponse<T>, ErrorResponse>
    ): InsOmniaApiResponse<T> = withContext(appDispatchers.default) {
        // callApi is a lambda so the same request can be executed again on each retry.
        val response = withContext(appDispatchers.io) {
            callApi()
        }

        // A Success whose body carries null data becomes SuccessNoData, with an empty message when
        // the message is also null.
        when (response) {
            is NetworkResponse.ErrorApi -> {
                when {
                    response.code == 401 -> {
                        // Regenerate the token and retry, up to MAX_UNAUTHORIZED_ERROR times
                        if (retryCount >= BaseRemoteDataSource.MAX_UNAUTHORIZED_ERROR) {
                            return@withContext InsOmniaApiResponse.ErrorNetwork(
                                Throwable("Token regeneration failed after ${BaseRemoteDataSource.MAX_UNAUTHORIZED_ERROR} attempts")
                            )
                        }
                        // The result of generateToken is ignored, so the retry happens even if the
                        // refresh failed; the retry cap bounds that loop.
                        generateToken()
                        mapResponse(retryCount + 1, callApi)
                    }
                    else -> InsOmniaApiResponse.ErrorApi(response.code, response.error.message)
                }
            }

            is NetworkResponse.ErrorUnknown -> InsOmniaApiResponse.ErrorUnknown(response.error)
            is NetworkResponse.ErrorNetwork -> InsOmniaApiResponse.ErrorNetwork(response.error)
            is NetworkResponse.Success ->
                response.data.data?.let { data ->
                    InsOmniaApiResponse.Success(data, response.data.message)
                } ?: InsOmniaApiResponse.SuccessNoData(response.data.message ?: "")

            is NetworkResponse.SuccessNoData -> InsOmniaApiResponse.SuccessNoData(response.message)
        }
    }
}
