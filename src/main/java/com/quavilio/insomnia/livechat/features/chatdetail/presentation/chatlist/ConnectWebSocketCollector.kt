/*
 * Reacts to each received-message result while the user is inside a chat room, copying the
 * continue-conversation flag and the sender name from the subscription's message onto the view
 * model. Invalid data for the active room ends that room, and a received message in a conversation
 * that does not continue unsubscribes.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.domain.chat.model.chat.ReceiveMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.resource.chat.ReceiveMessageResource
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource

import kotlinx.coroutines.flow.FlowCollector

private class ConnectWebSocketCollector(
    private val viewModel: ChatListViewModel,
    private val entity: ReceiveMessageEntity,
    private val subscriptionResource: WebSocketSubscriptionResource,
) : FlowCollector<ReceiveMessageResource> {
    override suspend fun emit(value: ReceiveMessageResource) {
        // Outside a chat room every result is ignored, failures included.
        if (!viewModel.isInChatRoom) return

        println("update continue conversation in websocket receive message")
        // The flag and title come from the constructor's entity and subscription, not from the
        // emitted value, so every emission repeats the same values.
        viewModel._isContinueConversation.emit(
            entity.isContinueConversation
        )

        viewModel._chatRoomTitle.emit(
            (subscriptionResource as WebSocketSubscriptionResource.ReceiveMessage)
                .receiveMessageEntity.senderName
        )


        when (value) {
            is ReceiveMessageResource.Failed.InvalidDataInserted -> {
                // End the active room when the failed message belongs to it
                if (viewModel.activeRoomId != 0L && value.roomUuid == viewModel.activeRoomUuid) {
                    // An activeRoomId of 0 counts as no active room, so a failure with a matching
                    // uuid while the id is 0 ends nothing.
                    viewModel.endChatRoom(viewModel.activeRoomId)
                }
            }

            else -> {
                // Only a Received value in a conversation that does not continue unsubscribes, and
                // all other results leave the subscription in place.
                if (!entity.isContinueConversation) {
                    when (value) {
                        is ReceiveMessageResource.Received -> {
                            viewModel.unsubscribe()
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
