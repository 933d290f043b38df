/*
 * Declares the shared steps a remote repository uses to turn an API call into a DomainResource:
 * run the call, optionally save the raw data, map it to a domain type, or convert an error.
 */
package com.quavilio.insomnia.livechat.data.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse

interface RemoteRepositoryDelegate {
    suspend fun <F : Any, T : Any> InsOmniaApiResponse<F>.mapToUIExodusResource(
        transformSuccess: DomainMapper<F, T>?
    ): DomainResource<out T>

    /**
     * The mapper takes D?, so it must accept a null input; the mapper and saveToDatabase both
     * default to null.
     */
    suspend fun <D : Any, T : Any> dataSourceHandling(
        callApi: suspend () -> InsOmniaApiResponse<D>,
        mapper: DomainMapper<D, T>? = null,
        saveToDatabase: (suspend (D) -> Unit)? = null,
    ): DomainResource<out T>

    suspend fun <T : Any> InsOmniaApiResponse.ErrorApi<T>.convertToDomainError(): DomainResource.Error
}
