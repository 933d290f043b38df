/*
 * Registers a Koin module that wires the conversation data layer, from a Retrofit-built
 * ConversationService through remote and local data sources and mappers into the two repositories
 * (OpenChatRoomUseCase and ChatListViewModel are defined in the domain chat and feature chat detail
 * modules). Each definition asks Koin for its
 * dependencies with get(), which resolves by the expected type plus a named qualifier where one is
 * given. Resolution happens lazily, when something is first requested, so the order of definitions
 * in this block does not matter. Most entries are factories, so every lookup builds a fresh object
 * graph; only ConversationDetailMapper and PreviewHyperlinkService are singles shared by every
 * consumer. The repositories are registered under their implementation type and bound to their
 * domain interfaces, which is how callers asking for the interface reach them.
 */
package com.quavilio.insomnia.livechat.data.conversation.di

import com.quavilio.insomnia.livechat.data.conversation.api.ConversationService
import com.quavilio.insomnia.livechat.data.conversation.api.PreviewHyperlinkService
import com.quavilio.insomnia.livechat.data.conversation.datasource.local.ConversationLocalDataSource
import com.quavilio.insomnia.livechat.data.conversation.datasource.remote.ChatRemoteDataSource
import com.quavilio.insomnia.livechat.data.conversation.datasource.remote.ConversationRemoteDataSource
import com.quavilio.insomnia.livechat.data.conversation.datasource.remote.DivisionTreeRemoteDataSource
import com.quavilio.insomnia.livechat.data.conversation.mapper.ConversationDetailMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.ConversationHistoryMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.ConversationStatusMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.DivisionTreeMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.SendMessageMapper
import com.quavilio.insomnia.livechat.data.conversation.repository.ConversationRepositoryImpl
import com.quavilio.insomnia.livechat.data.conversation.repository.DivisionTreeRepositoryImpl
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.DivisionTreeRepository
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Koin definitions for the conversation data layer.
 */
val dataConversationModule: Module = module {
    factory<ConversationService> {
        // The qualifier string must equal the one the Retrofit instance was registered under,
        // otherwise Koin fails with a missing-definition error when this factory first runs rather
        // than when the module loads.
        val retrofit = get<Retrofit>(qualifier = named("RETROFIT_BASE"))
        // Because this is a factory, every data source that requests the service triggers a new
        // retrofit.create call and gets its own proxy built on the same Retrofit instance.
        retrofit.create(ConversationService::class.java)
    }

    // Uses the same ConversationService and BaseRemoteDataSource types as ChatRemoteDataSource and
    // DivisionTreeRemoteDataSource, but each resolution yields separate instances because all
    // three are factories.
    factory<ConversationRemoteDataSource> {
        val conversationService: ConversationService = get()
        val baseRemoteDataSource: BaseRemoteDataSource = get()

        ConversationRemoteDataSource(
            conversationService = conversationService,
            baseRemoteDataSource = baseRemoteDataSource
        )
    }

    // Besides the service and base data source it needs LiveChatSessionConfig, so a
    // LiveChatSessionConfig definition must be resolvable for this to be built.
    factory<ChatRemoteDataSource> {
        val liveChatSessionConfig: LiveChatSessionConfig = get()
        val conversationService = get<ConversationService>()
        val baseRemoteDataSource = get<BaseRemoteDataSource>()

        ChatRemoteDataSource(
            sessionConfig = liveChatSessionConfig,
            conversationService = conversationService,
            baseRemoteDataSource = baseRemoteDataSource
        )
    }

    // A new local data source is made per resolution, so the conversation and division tree
    // repositories each receive their own instance rather than a shared one.
    factory<ConversationLocalDataSource> {
        val insOmniaSerialization: InsOmniaSerialization = get()
        // Unlike the other lookups here, the delegate is picked by a named qualifier, so a
        // PreferencesDataStoreDelegate registered without this exact name will not satisfy it.
        val preferencesDataStoreDelegate: PreferencesDataStoreDelegate = get(
            qualifier = named("KEY_ENCRYPTED_DATASTORE_DELEGATE")
        )
        val roomDao: RoomDao = get()
        val appDispatchers: AppDispatchers = get()

        ConversationLocalDataSource(
            serialization = insOmniaSerialization,
            preferencesDataStoreDelegate = preferencesDataStoreDelegate,
            roomDao = roomDao,
            appDispatchers = appDispatchers
        )
    }

    factory<DivisionTreeRemoteDataSource> {
        val conversationService: ConversationService = get()
        val baseRemoteDataSource: BaseRemoteDataSource = get()
        val liveChatSessionConfig: LiveChatSessionConfig = get()

        DivisionTreeRemoteDataSource(
            conversationService = conversationService,
            baseRemoteDataSource = baseRemoteDataSource,
            liveChatSessionConfig = liveChatSessionConfig
        )
    }

    // Registered under the implementation class; the bind clause adds DivisionTreeRepository as a
    // second type, so get<DivisionTreeRepository>() also runs this factory and returns a new
    // instance each time.
    factory<DivisionTreeRepositoryImpl> {
        val conversationLocalDataSource: ConversationLocalDataSource = get()
        val divisionTreeRemoteDataSource: DivisionTreeRemoteDataSource = get()
        val divisionTreeMapper: DivisionTreeMapper = get()
        val remoteRepositoryDelegate: RemoteRepositoryDelegate = get()
        val sendMessageMapper: SendMessageMapper = get()

        DivisionTreeRepositoryImpl(
            conversationLocalDataSource = conversationLocalDataSource,
            divisionTreeRemoteDataSource = divisionTreeRemoteDataSource,
            divisionTreeMapper = divisionTreeMapper,
            remoteRepositoryDelegate = remoteRepositoryDelegate,
            sendMessageMapper = sendMessageMapper
        )
    } bind DivisionTreeRepository::class


    // Follows the same pattern as the division tree repository: requests for
    // ConversationRepository, such as the conversationRepository argument of ChatListViewModel,
    // resolve here through the bind clause.
    factory<ConversationRepositoryImpl> {
        val conversationRemoteDataSource: ConversationRemoteDataSource = get()
        val conversationLocalDataSource: ConversationLocalDataSource = get()
        val conversationStatusMapper: ConversationStatusMapper = get()
        val remoteRepositoryDelegate: RemoteRepositoryDelegate = get()
        val conversationDetailMapper: ConversationDetailMapper = get()
        val conversationHistoryMapper: ConversationHistoryMapper = get()
        val previewHyperlinkService: PreviewHyperlinkService = get()
        val dispatcher: AppDispatchers = get()
        val liveChatSessionConfig: LiveChatSessionConfig = get()

        ConversationRepositoryImpl(
            conversationRemoteDataSource = conversationRemoteDataSource,
            conversationLocalDataSource = conversationLocalDataSource,
            conversationStatusMapper = conversationStatusMapper,
            remoteRepositoryDelegate = remoteRepositoryDelegate,
            conversationDetailMapper = conversationDetailMapper,
            conversationHistoryMapper = conversationHistoryMapper,
            previewHyperlinkService = previewHyperlinkService,
            appDispatchers = dispatcher,
            sessionConfig = liveChatSessionConfig
        )
    } bind ConversationRepository::class

    factory {
        DivisionTreeMapper(appDispatchers = get())
    }

    factory {
        ConversationStatusMapper(appDispatchers = get())
    }

    // Declared as a single, so one ConversationDetailMapper is created on first use and reused by
    // every ConversationRepositoryImpl, while the neighbouring mappers are rebuilt on each lookup.
    single {
        ConversationDetailMapper(appDispatchers = get())
    }

    factory {
        ConversationHistoryMapper(appDispatchers = get())
    }

    factory {
        SendMessageMapper(appDispatchers = get())
    }

    // Also a single, so all repositories share one PreviewHyperlinkService, and any state it keeps
    // lives as long as the Koin context.
    single {
        PreviewHyperlinkService(
            appDispatchers = get(),
            insOmniaTracker = get()
        )
    }
}
