/*
 * Creates live chat sessions over the network and generates auth tokens. Session creation goes
 * through SessionService, and each call is wrapped in mapResponse, which comes from the
 * BaseRemoteDataSource delegate. LiveChatSessionConfig supplies the device token and the fallback
 * customer id.
 */
package com.quavilio.insomnia.livechat.data.session.datasource.remote

import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.session.api.SessionService
import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionRequest
import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionResponse
import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionWithoutModuleIdRequest
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig

/**
 * Delegation makes mapResponse and the other BaseRemoteDataSource members run on the injected
 * baseRemoteDataSource.
 */
class SessionRemoteDataSource constructor(
    private val sessionService: SessionService,
    private val baseRemoteDataSource: BaseRemoteDataSource,
    private val sessionConfig: LiveChatSessionConfig
) : BaseRemoteDataSource by baseRemoteDataSource {

    suspend fun generateAuthToken() = baseRemoteDataSource.generateToken()

    suspend fun createSession(
        moduleId: String,
        customerId: String
    ): InsOmniaApiResponse<CreateSessionResponse> =
        mapResponse {
            // Fall back to the configured customer when none is given
            val currentCustomerId =
                customerId.ifEmpty {
                    sessionConfig.customerId
                }

            // An empty moduleId selects the request type without a module. For example, moduleId
            // "" with customerId "" posts the configured customer id and no module at all.
            if (moduleId.isEmpty())
                return@mapResponse sessionService.postCreateSessionWithoutModuleId(
                    CreateSessionWithoutModuleIdRequest(
                        customerId = currentCustomerId,
                        tokenDevice = sessionConfig.tokenDevice,
                        platform = "android"
                    )
                )

            // For a non-empty moduleId, the id is passed as the first, positional argument of
            // CreateSessionRequest.
            sessionService.postCreateSession(
                CreateSessionRequest(
                    moduleId,
                    customerId = currentCustomerId,
                    tokenDevice = sessionConfig.tokenDevice,
                    platform = "android"
                )
            )
        }
}
