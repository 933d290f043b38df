/*
 * Koin module that provides the session start use case and the session state manager as
 * singletons.
 */
package com.quavilio.insomnia.livechat.domain.session.di

import com.quavilio.insomnia.livechat.data.conversation.datasource.local.SessionStateManager
import com.quavilio.insomnia.livechat.domain.session.usecase.StartLiveChatSessionUseCase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val domainSessionModule = module {
    singleOf(::StartLiveChatSessionUseCase)
    // Registers the SessionStateManager value itself rather than constructing a new one.
    single {
        SessionStateManager
    }
}
