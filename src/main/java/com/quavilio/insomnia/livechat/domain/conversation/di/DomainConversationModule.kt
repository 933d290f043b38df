/*
 * Defines a Koin module that registers the conversation use cases as factories, so each injection
 * gets a new instance.
 */
package com.quavilio.insomnia.livechat.domain.conversation.di

import com.quavilio.insomnia.livechat.domain.conversation.usecase.EndChatRoomUseCase
import com.quavilio.insomnia.livechat.domain.conversation.usecase.GetConversationStatusUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

val domainConversationModule: Module = module {

    registerConversationUseCases()

}

private fun Module.registerConversationUseCases() {
    factory {
        // Each get() resolves one constructor argument by type, so every dependency must be
        // registered in a loaded module, or resolution fails when the use case is requested.
        GetConversationStatusUseCase(
                get(), get(),
                get(), get(),
                get(),
                get()
        )
    }
    factory {
        EndChatRoomUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

}
