/*
 * Each Long the collected flow emits is forwarded to ChatListViewModel.endChatRoom, after a line
 * is printed to standard output.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ChatListEndCollector(
    private val chatListViewModel: ChatListViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        println("conversation end from here")
        // The emitted Long is passed through unchanged.
        chatListViewModel.endChatRoom(value)
    }
}
