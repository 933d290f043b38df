/*
 * Koin module that wires the upload-file use cases. Every use case except the URL generator is a
 * factory, so each injection gets a fresh instance whose dependencies are resolved from the graph
 * at that moment. PickFileUseCase is built from two other use cases declared here, and
 * DownloadFileUseCase is built from the URL generator. Repositories, dispatchers, the tracker and
 * the time-conversion use case must be registered elsewhere in the Koin graph, or get() fails when
 * the use case is created.
 */
package com.quavilio.insomnia.livechat.domain.uploadfile.di

import com.quavilio.insomnia.livechat.datastore.network.keys.NetworkLibKeys
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.DownloadFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.GenerateFileUrlUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.GenerateUploadedDocumentFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.PickFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.UploadFileUseCase
import com.quavilio.insomnia.livechat.domain.uploadfile.usecase.ValidateMaxFileUseCase

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking

import org.koin.core.qualifier.named
import org.koin.dsl.module

val domainUploadFileModule = module {
    factory {
        GenerateUploadedDocumentFileUseCase(
            fileRepository = get(),
            appDispatchers = get(),
            tracker = get()
        )
    }
    factory {
        ValidateMaxFileUseCase(
            fileRepository = get(),
            appDispatchers = get()
        )
    }
    factory {
        // Both arguments resolve to the factories above, so each PickFileUseCase receives its own
        // new instances of them.
        PickFileUseCase(
            validateMaxFileUseCase = get(),
            generateUploadedDocumentFileUseCase = get(),
            appDispatchers = get()
        )
    }
    factory {
        UploadFileUseCase(
            convertLongTimeMillisUseCase = get(),
            uploadFileRepository = get(),
            customerRepository = get(),
            trustedTimeRepository = get(),
            fileRepository = get(),
            chatRepository = get(),
            appDispatchers = get(),
            insOmniaTracker = get()
        )
    }
    factory {
        // Resolution happens lazily at creation time, so the single declared below is found even
        // though it is declared later.
        DownloadFileUseCase(
            uploadFileRepository = get(),
            generateFileUrlUseCase = get(),
            chatRepository = get(),
            appDispatchers = get()
        )
    }
    // Because this is a single, the base-URL lookup and its blocking wait run only once, on first
    // resolution. After that, every consumer shares the same URL value.
    single {
        GenerateFileUrlUseCase(
            chatSessionRepository = get(),
            // Blocks until the network keys are available; falls back to an empty base URL
            baseUrl = runBlocking {
                // This needs a Deferred registered under the NETWORK_LIB_KEYS qualifier. The
                // thread that first resolves this use case is held until that Deferred completes.
                get<Deferred<NetworkLibKeys?>>(named("NETWORK_LIB_KEYS")).await()?.getBaseUrl() ?: ""
            },
            appDispatchers = get()
        )
    }
}
