/*
 * Registers the session and token data layer in a Koin module as lazily created singletons.
 * Retrofit service interfaces built from named Retrofit instances feed the remote data sources,
 * and those, with the mappers and the local data source, are resolved by type into
 * ChatSessionRepositoryImpl. Every argument comes from get(), so each dependency must be declared
 * in a loaded module or resolution fails on first use.
 */
package com.quavilio.insomnia.livechat.data.session.di

import com.quavilio.insomnia.livechat.data.session.api.GenerateTokenService
import com.quavilio.insomnia.livechat.data.session.api.SessionService
import com.quavilio.insomnia.livechat.data.session.datasource.local.ModuleSessionLocalDataSource
import com.quavilio.insomnia.livechat.data.session.datasource.remote.SessionRemoteDataSource
import com.quavilio.insomnia.livechat.data.session.mapper.ChatSessionMapper
import com.quavilio.insomnia.livechat.data.session.mapper.TokenMapper
import com.quavilio.insomnia.livechat.data.session.repository.ChatSessionRepositoryImpl
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.features.notification.service.TokenService
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.TokenRemoteDataSource

val dataSessionModule = module {

    single {
        // The named qualifier picks one specific datastore registration, and a missing one fails
        // when this singleton is first requested.
        ModuleSessionLocalDataSource(
            serialization = get(),
            preferencesDataStoreDelegate = get(qualifier = named("KEY_ENCRYPTED_DATASTORE_DELEGATE")),
        )
    }

    single {
        ChatSessionMapper(appDispatchers = get())
    }

    single {
        // bind makes this same instance available as ChatSessionRepository rather than creating a
        // second one.
        ChatSessionRepositoryImpl(
            appDispatchers = get(),
            chatSessionMapper = get(),
            sessionRemoteDataSource = get(),
            customerLocalDataSource = get(),
            remoteRepositoryDelegate = get(),
            moduleSessionLocalDataSource = get(),
        )
    }.bind(ChatSessionRepository::class)

    single {
        get<Retrofit>(qualifier = named("RETROFIT_BASE"))
            .create(SessionService::class.java)
    }


    single {
        SessionRemoteDataSource(
            sessionService = get(),
            baseRemoteDataSource = get(),
            sessionConfig = get(),
        )
    }

    single {
        // Uses a different Retrofit instance from the session and token services, which both use
        // RETROFIT_BASE.
        get<Retrofit>(qualifier = named("RETROFIT_GENERATE_TOKEN"))
            .create(GenerateTokenService::class.java)
    }

    single {
        TokenMapper(appDispatchers = get())
    }

    single {
        val tokenService = get<Retrofit>(qualifier = named("RETROFIT_BASE"))
            .create(TokenService::class.java)
        tokenService
    }

    single {
        TokenRemoteDataSource(
            tokenService = get(),
            remoteDataSource = get(),
        )
    }
}
