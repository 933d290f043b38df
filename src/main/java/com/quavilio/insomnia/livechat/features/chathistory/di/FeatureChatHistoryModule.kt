/*
 * Registers a Koin module that builds ChatHistoryViewModel with the viewModel factory, injecting
 * the ChatRepository already bound in the graph.
 */
package com.quavilio.insomnia.livechat.features.chathistory.di

import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val featureChatHistoryModule = module {
    viewModel {
        ChatHistoryViewModel(
            get<ChatRepository>()
        )
    }
}
