/*
 * Registers the chat form use cases with Koin, which builds each one by resolving its constructor
 * arguments from the container.
 */
package com.quavilio.insomnia.livechat.domain.chatform.di

import com.quavilio.insomnia.livechat.domain.chatform.usecase.GenerateDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.domain.chatform.usecase.GetFormVisibilityUseCase
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitNewCustomerUseCase
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * factoryOf creates a new use case on every injection; every constructor dependency must be
 * defined in some loaded module.
 */
val domainChatFormModule = module {
    factoryOf(::SubmitNewCustomerUseCase)
    factoryOf(::GetFormVisibilityUseCase)
    factoryOf(::GenerateDefaultCustomerUseCase)
    factoryOf(::SubmitDefaultCustomerUseCase)
}
