/*
 * Turns InsOmniaApiResponse results into DomainResource values for repositories.
 * dataSourceHandling runs the API call on the io dispatcher and optionally persists successful
 * data. It then hands off to mapToUIExodusResource, which switches to the default dispatcher and
 * maps each response variant to a success or to an error wrapping a DomainException with a
 * DomainErrorType. HTTP status codes are sorted into error types by convertToDomainError.
 */
package com.quavilio.insomnia.livechat.datastore.network.domain.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainErrorType
import com.quavilio.insomnia.livechat.data.networkmodel.DomainException
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

internal class RemoteRepositoryDelegateImpl(
    private val appDispatchers: AppDispatchers
) : RemoteRepositoryDelegate {
    override suspend fun <T : Any> InsOmniaApiResponse.ErrorApi<T>.convertToDomainError(): DomainResource.Error =
        withContext(appDispatchers.default) {
            // Example: code 502 yields ErrorSystem with the server message, and 503 yields
            // Maintenance with the message dropped. An unlisted code such as 418 falls to Unknown
            // and is the only case that also passes status.
            when (code) {
                401 -> DomainResource.Error(DomainException(DomainErrorType.Unauthorized, message))
                404 -> DomainResource.Error(DomainException(DomainErrorType.NotFound, message))
                500, 502 -> DomainResource.Error(DomainException(DomainErrorType.ErrorSystem, message))
                503 -> DomainResource.Error(DomainException(DomainErrorType.Maintenance, null))
                504 -> DomainResource.Error(DomainException(DomainErrorType.ErrorSystem, message))
                else -> DomainResource.Error(DomainException(DomainErrorType.Unknown, message, status))
            }
        }

    override suspend fun <D : Any, T : Any> dataSourceHandling(
        callApi: suspend () -> InsOmniaApiResponse<D>,
        mapper: DomainMapper<D, T>?,
        saveToDatabase: (suspend (D) -> Unit)?
    ): DomainResource<out T> = withContext(appDispatchers.io) {
        // An exception thrown by callApi is not caught here and propagates to the caller of
        // dataSourceHandling.
        val response = callApi.invoke()
        // Save to database if the response is success and a saving handler is provided
        if (saveToDatabase != null && response is InsOmniaApiResponse.Success) {
            // Saving runs before mapping, so an exception from saveToDatabase propagates and no
            // DomainResource is returned.
            saveToDatabase(response.data)
        }
        response.mapToUIExodusResource(mapper)
    }

    override suspend fun <F : Any, T : Any> InsOmniaApiResponse<F>.mapToUIExodusResource(transformSuccess: DomainMapper<F, T>?)
            : DomainResource<out T> = withContext(appDispatchers.default) {
        when (val response = this@mapToUIExodusResource) {
            is InsOmniaApiResponse.ErrorApi -> {
                response.convertToDomainError()
            }

            is InsOmniaApiResponse.ErrorNetwork ->
                DomainResource.Error(DomainException(DomainErrorType.Network, response.error.message))


            is InsOmniaApiResponse.ErrorUnknown ->
                DomainResource.Error(DomainException(DomainErrorType.Unknown, response.error?.message))

            is InsOmniaApiResponse.Success -> {
                // Without a mapper the data is discarded, and a null message becomes an empty
                // string; for example, Success with data and a null message yields
                // SuccessNoData("").
                if (transformSuccess == null) {
                    DomainResource.SuccessNoData(response.message ?: "")
                } else {
                    DomainResource.Success(transformSuccess.mapToDomainModel(response.data), response.message)
                }
            }

            is InsOmniaApiResponse.SuccessNoData -> DomainResource.SuccessNoData(response.message)
        }
    }
}
