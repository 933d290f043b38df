/*
 * Registers the chat use cases with Koin, which fills their constructor parameters from the
 * container when they are injected. Most are factories, built new for each injection. The session
 * config and the current-room-id use case are singletons, so every consumer shares one instance.
 */
package com.quavilio.insomnia.livechat.domain.chat.di

import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.usecase.ConnectWebSocketUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.CreateNewRoomUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.GetValidCurrentChatRoomIdUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.OpenChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.ReceiveMessageUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SelectDivisionTreeAnswerUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SendMessageUseCase
import com.quavilio.insomnia.livechat.domain.chat.usecase.SyncConversationDetailUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.ClearChatHistoryUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** Koin module providing the chat use cases and the live chat session config. */
val domainChatModule = module {
    // factoryOf builds a new instance for each injection point, so any state one of these use
    // cases holds is not shared between callers.
    factoryOf(::SendMessageUseCase)
    factoryOf(::ReceiveMessageUseCase)
    factoryOf(::OpenChatRoomUseCase)
    factoryOf(::SelectDivisionTreeAnswerUseCase)
    factoryOf(::CreateNewRoomUseCase)
    factoryOf(::ClearChatHistoryUseCase)
    factoryOf(::ConnectWebSocketUseCase)
    factoryOf(::SyncConversationDetailUseCase)
    // singleOf creates the instance on first request and hands that same instance to every later
    // injection for the container's lifetime.
    singleOf(::LiveChatSessionConfig)
    // As a singleton, whatever this use case holds lives as long as the Koin container, not a
    // single caller.
    singleOf(::GetValidCurrentChatRoomIdUseCase)
}
