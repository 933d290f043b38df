/*
 * Registers the chat detail screen's two view models with Koin, which builds each through its
 * constructor and resolves every parameter from the graph.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.di

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val featureChatDetailModule = module {
    viewModelOf(::ChatFormViewModel)
    viewModelOf(::ChatListViewModel)
}
