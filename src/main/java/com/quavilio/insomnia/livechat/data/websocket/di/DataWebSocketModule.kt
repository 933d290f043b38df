/*
 * Registers the chat data layer's WebSocket service, data sources, mapper and repositories as Koin
 * singletons, each created once on first request. Every get() is resolved by the constructor
 * parameter's type, so the order of declarations does not matter. Repositories are also bound to
 * their domain interfaces.
 */
package com.quavilio.insomnia.livechat.data.websocket.di

import com.quavilio.insomnia.livechat.data.websocket.api.WebSocketService
import com.quavilio.insomnia.livechat.data.websocket.datasource.local.ChatLocalDataSource
import com.quavilio.insomnia.livechat.data.websocket.datasource.local.UserLocalDataSourceEncrypted
import com.quavilio.insomnia.livechat.data.websocket.datasource.remote.WebSocketRemoteDataSource
import com.quavilio.insomnia.livechat.data.websocket.mapper.ReceiveMessageMapper
import com.quavilio.insomnia.livechat.data.websocket.repository.ChatRepositoryImpl
import com.quavilio.insomnia.livechat.data.websocket.repository.UserRepositoryImpl
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.UserRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

val dataWebSocketModule = module {
    // bind lets callers ask for UserRepository and receive this same singleton instead of a second
    // instance.
    single {
        UserRepositoryImpl(
            get() // UserLocalDataSourceEncrypted
        )
    } bind UserRepository::class
    single<UserLocalDataSourceEncrypted> { provideUserLocalDataSource() }
    single<WebSocketService> { provideWebSocketService() }
    // All four arguments come from the graph by type, so each needs a matching definition
    // somewhere in the loaded modules.
    single { ReceiveMessageMapper(get(), get(), get(), get()) }
    single { WebSocketRemoteDataSource(get()) }
    single { ChatLocalDataSource(get(), get(), get(), get()) }
    single {
        ChatRepositoryImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind ChatRepository::class
}

/**
 * The named qualifier selects the delegate registered under that name rather than an unqualified
 * PreferencesDataStoreDelegate.
 */
private fun Scope.provideUserLocalDataSource(): UserLocalDataSourceEncrypted {
    return UserLocalDataSourceEncrypted(
        get(),
        get<PreferencesDataStoreDelegate>(
            qualifier = named("KEY_ENCRYPTED_DATASTORE_DELEGATE")
        )
    )
}

private fun Scope.provideWebSocketService(): WebSocketService {
    // Resolved once so the same dispatchers object is both passed in and used to build the scope
    // below.
    val dispatchers: AppDispatchers = get()
    return WebSocketService(
        get(),
        get(qualifier = named("NETWORK_LIB_KEYS")),
        get(),
        dispatchers,
        CoroutineScope(dispatchers.default),
        get()
    )
}
