/*
 * Reacts to send-message results: an invalid-data failure ends its room, and only a Sent result
 * resets the unread count for the active room uuid, while other results are ignored.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.domain.chat.resource.chat.SendMessageResource

import kotlinx.coroutines.flow.FlowCollector

internal class SendChatCollector(
    private val viewModel: ChatListViewModel
) : FlowCollector<SendMessageResource> {
    override suspend fun emit(resource: SendMessageResource) {
        when (resource) {
            is SendMessageResource.Failed.InvalidDataInserted -> {
                println("DEBUG: failed to send message, closed ROOM!")
                viewModel.endChatRoom(resource.roomId)
            }

            else -> {}
        }
        // Failures also reach this check and return here, so the unread reset never runs for them.
        if (resource !is SendMessageResource.Sent) return
        viewModel.chatRepository.resetCountUnread(viewModel.activeRoomUuid)
        println("update count unread in  $resource ")
    }
}
