/*
 * Creates a chat session on the server from the stored module session, or else from the locally
 * stored customer, and fetches an auth token as a domain result. Session creation goes through the
 * delegate's dataSourceHandling, which calls the API, maps the response with ChatSessionMapper and
 * runs a save callback that writes the returned ids back to local module-session storage. That
 * storage is the state shared by createSession, getModuleSession and clearModuleSession.
 * generateAuthToken skips the delegate: it switches to the IO dispatcher itself and maps each
 * GenerateTokenStateResponse case to a DomainResource.
 */
package com.quavilio.insomnia.livechat.data.session.repository

import com.quavilio.insomnia.livechat.data.customer.datasource.local.CustomerLocalDataSource
import com.quavilio.insomnia.livechat.data.networkmodel.DomainErrorType
import com.quavilio.insomnia.livechat.data.networkmodel.DomainException
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.data.session.datasource.local.ModuleSessionLocalDataSource
import com.quavilio.insomnia.livechat.data.session.datasource.remote.SessionRemoteDataSource
import com.quavilio.insomnia.livechat.data.session.mapper.ChatSessionMapper
import com.quavilio.insomnia.livechat.data.session.networkconfiguration.GenerateTokenStateResponse
import com.quavilio.insomnia.livechat.domain.chat.model.session.ChatSessionEntity
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * The "by remoteRepositoryDelegate" clause exposes every RemoteRepositoryDelegate member through
 * this class, and the overrides at the bottom forward to that same object explicitly.
 */
internal class ChatSessionRepositoryImpl(
    private val appDispatchers: AppDispatchers,
    private val chatSessionMapper: ChatSessionMapper,
    private val sessionRemoteDataSource: SessionRemoteDataSource,
    private val customerLocalDataSource: CustomerLocalDataSource,
    private val remoteRepositoryDelegate: RemoteRepositoryDelegate,
    private val moduleSessionLocalDataSource: ModuleSessionLocalDataSource
) : ChatSessionRepository, RemoteRepositoryDelegate by remoteRepositoryDelegate {
    /**
     * Wipes the stored module session, so the next createSession can no longer take a module id or
     * customer id from it.
     */
    override suspend fun clearModuleSession() {
        moduleSessionLocalDataSource.clearData()
    }

    /**
     * Example: a stored session with moduleId "m1" and a null customerId, plus a stored customer
     * with uuid "c9", leads to the remote call createSession("m1", "c9"). With neither stored,
     * both arguments are empty strings.
     */
    override suspend fun createSession(): DomainResource<ChatSessionEntity> {
        println("create session customer called")
        return dataSourceHandling(
            callApi = {
                val getResult = getModuleSession()
                // Falls back to the locally stored customer when the module session has no customer id
                val customerId = getResult?.customerId
                    ?: customerLocalDataSource.getCustomerData()?.uuid.orEmpty()
                println("result customer id $customerId || result moduleId ${getResult?.moduleId}")
                sessionRemoteDataSource.createSession(
                    getResult?.moduleId.orEmpty(),
                    customerId
                )
            },
            mapper = chatSessionMapper,
            saveToDatabase = { createSessionResponse ->
                moduleSessionLocalDataSource.setModuleSession(
                    moduleId = createSessionResponse.moduleId.orEmpty(),
                    customerId = createSessionResponse.customerId.orEmpty(),
                    appId = createSessionResponse.appId.orEmpty()
                )
            }
        )
    }

    /**
     * The token call runs on the IO dispatcher, and every response variant becomes either Success
     * or Error, so callers never see GenerateTokenStateResponse.
     */
    override suspend fun generateAuthToken(): DomainResource<String> = withContext(appDispatchers.io) {
        // The when covers each GenerateTokenStateResponse case. Each error branch fills message
        // and status from whatever fields that case carries: a message and its cause, a
        // single errorMessage, or, for Server, the body text with the HTTP code, so code 500 gives
        // status "500". A null token in Success becomes an empty string.
        when (val result = sessionRemoteDataSource.generateAuthToken()) {
            is GenerateTokenStateResponse.Success -> DomainResource.Success(
                data = result.data.token.orEmpty(),
                ""
            )
            is GenerateTokenStateResponse.Forbidden -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.Forbidden,
                    message = result.error.message,
                    status = result.error.cause?.message
                )
            )
            is GenerateTokenStateResponse.General -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.Unknown,
                    message = result.error.message,
                    status = result.error.cause?.message
                )
            )
            is GenerateTokenStateResponse.Network -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.Network,
                    message = result.error.message,
                    status = result.error.cause?.message
                )
            )
            is GenerateTokenStateResponse.NotFound -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.NotFound,
                    message = result.errorMessage,
                    status = result.errorMessage
                )
            )
            is GenerateTokenStateResponse.Server -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.ErrorSystem,
                    message = result.errorBody.toString(),
                    status = result.code.toString()
                )
            )
            is GenerateTokenStateResponse.Unauthorized -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.Unauthorized,
                    message = result.errorMessage,
                    status = result.errorMessage
                )
            )
            is GenerateTokenStateResponse.Unknown -> DomainResource.Error(
                error = DomainException(
                    errorType = DomainErrorType.Unknown,
                    message = result.error?.message,
                    status = result.error?.cause?.message
                )
            )
        }
    }
    /**
     * Reads the stored module session. createSession also calls this to pick the ids it sends.
     */
    override suspend fun getModuleSession(): ChatSessionEntity? {
        return moduleSessionLocalDataSource.getModuleSession()
    }

    /**
     * Inside this class, a plain this.convertToDomainError() would resolve to this override and
     * recurse forever. Wrapping the call in with(remoteRepositoryDelegate) makes the delegate the
     * innermost receiver, so its implementation runs instead.
     */
    override suspend fun <T : Any> InsOmniaApiResponse.ErrorApi<T>.convertToDomainError(): DomainResource.Error {
        return with(remoteRepositoryDelegate) { this@convertToDomainError.convertToDomainError() }
    }

    /**
     * Uses the same with(remoteRepositoryDelegate) forwarding as convertToDomainError, so the
     * delegate's mapping runs rather than this override calling itself.
     */
    override suspend fun <F : Any, T : Any> InsOmniaApiResponse<F>.mapToUIExodusResource(transformSuccess: DomainMapper<F, T>?): DomainResource<T> {
        return with(remoteRepositoryDelegate) { this@mapToUIExodusResource.mapToUIExodusResource(transformSuccess) }
    }

    /**
     * Passes the API call, the optional mapper and the optional save callback to the delegate
     * unchanged. The order of calling, mapping and saving is set entirely by the delegate.
     */
    override suspend fun <D : Any, T : Any> dataSourceHandling(
        callApi: suspend () -> InsOmniaApiResponse<D>,
        mapper: DomainMapper<D, T>?,
        saveToDatabase: (suspend (D) -> Unit)?
    ): DomainResource<T> {
        return remoteRepositoryDelegate.dataSourceHandling(callApi, mapper, saveToDatabase)
    }
}
