/*
 * Reacts to each received-message result while the user is inside a chat room, copying the
 * continue-conversation flag and the sender name from the subscription's message onto the view
 * model. Invalid data for the active room ends that room, and a received message in a conversation
 * that does not continue unsubscribes.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferences
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ReceiveMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.resource.chat.ReceiveMessageResource
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource

import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

private class ReceiveMessageCollector(
    private val viewModel: ChatListViewModel,
    private val message: ReceiveMessageEntity,
    private val socketResource: WebSocketSubscriptionResource,
) : FlowCollector<ReceiveMessageResource> {
    override suspend fun emit(value: ReceiveMessageResource) {
        // Outside a chat room every result is ignored, failures included.
        if (!viewModel.isInChatRoom) return

        println("update continue conversation in websocket receive message")
        // The flag and title come from the constructor's message and socket resource, not from the
        // emitted value, so every emission repeats the same values.
        viewModel._isContinueConversation.emit(
            message.isContinueConversation
        )

        viewModel._chatRoomTitle.emit(
            (socketResource as WebSocketSubscriptionResource.ReceiveMessage)
                .receiveMessageEntity.senderName.orEmpty()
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
                if (!message.isContinueConversation) {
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

/*
 * Routes websocket subscription events into the chat list view model. A received message is
 * checked against the active room, its unread count is stored, and it then goes to the
 * receive-message use case, whose output flows through ReceiveMessageCollector. Other events
 * become text on the view model's result flow. The reply uuid given at construction is reused for
 * every message.
 */
class ConnectWebSocketCollector(
    private val viewModel: ChatListViewModel,
    private val replyMessageUuid: String?
) : FlowCollector<WebSocketSubscriptionResource> {

    override suspend fun emit(value: WebSocketSubscriptionResource) {
        when (value) {
            is WebSocketSubscriptionResource.ReceiveMessage -> {
                val message = value.receiveMessageEntity
                // A message is dropped while no room is active, meaning the id is still 0 or the
                // uuid is empty, because the use case below needs both.
                if (viewModel.activeRoomId == 0L || viewModel.activeRoomUuid.isEmpty()) {
                    println("DEBUG: skip receive message, room not active")
                    return
                }
                // A message with an empty roomUuid passes this check, so a message is skipped only
                // when it has a non-empty uuid naming another room.
                if (message.roomUuid.isNotEmpty() && message.roomUuid != viewModel.activeRoomUuid) {
                    println("DEBUG: skip receive message, different room uuid")
                    return
                }

                // The unread count is stored before the use case runs, and it is keyed by the
                // active room uuid rather than by the message's own uuid.
                viewModel.chatRepository.updateCountUnread(
                    viewModel.activeRoomUuid, value.receiveMessageEntity.countUnread
                )
                println("update count unread in web socket receive message")
                // The constructor's replyMessageUuid takes precedence. Only when it is null is the
                // replied message's uuid used, and that uuid may also be null.
                viewModel.receiveMessageUseCase.invoke(
                    message = value.receiveMessageEntity,
                    roomId = viewModel.activeRoomId,
                    roomUuId = viewModel.activeRoomUuid,
                    isContinueConversation = value.receiveMessageEntity.isContinueConversation,
                    replyMessageUuid = replyMessageUuid ?: value.receiveMessageEntity.repliedMessage?.messageUuid
                ).collect(
                    ReceiveMessageCollector(
                        viewModel = viewModel,
                        message = message,
                        socketResource = value
                    )
                )
            }

            is WebSocketSubscriptionResource.Subscribed -> {
                viewModel._result.emit("Subscribed")
                // A successful subscription also opens the chat list, after the result text has
                // been emitted.
                viewModel._isOpenChatList.emit(true)
                println("web socket success subscribed")
            }

            is WebSocketSubscriptionResource.UnSubscribed -> {
                viewModel._result.emit("UnSubscribed")
                println("web socket unsubscribed")
            }

            is WebSocketSubscriptionResource.Failed -> {
                val errorMessage =
                    value.throwable.message ?: value.throwable.toString()
                viewModel._result.emit(errorMessage)
                println("try to connect web socket failed $errorMessage")
            }

            is WebSocketSubscriptionResource.FailedConnect -> {
                val errorMessage =
                    value.throwable.message ?: value.throwable.toString()
                // Only this exact error text clears the session-created flag in
                // SessionPreferences, which is fetched from the global Koin container. The view
                // model receives the fixed text "Failed" in every case.
                if (errorMessage == "Empty customer session module ID") GlobalContext.get().get<SessionPreferences>().setDoneCreateSession(
                    false
                )
                viewModel._result.emit("Failed")
                println("connect web socket failed $errorMessage")
            }
        }
    }
}
