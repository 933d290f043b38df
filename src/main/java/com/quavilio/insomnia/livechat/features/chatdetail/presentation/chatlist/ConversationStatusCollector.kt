/*
 * Turns conversation status results into ConversationStatusEventState values on the view model.
 * For a continued chat it also records the active room, updates the title and continuation flag,
 * prepares the room and starts the websocket. For a new chat it decides whether the customer's
 * contact details must be collected first.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.domain.conversation.resource.ConversationStatusResource
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import kotlinx.coroutines.flow.FlowCollector

class ConversationStatusCollector(
    private val viewModel: ChatListViewModel,
    private val useContactForm: Boolean,
    private val replyMessageUuid: String?
) : FlowCollector<ConversationStatusResource> {

    override suspend fun emit(value: ConversationStatusResource) {
        when (value) {
            is ConversationStatusResource.Failed -> {
                viewModel._conversationStatusEventState.emit(
                    ConversationStatusEventState.Failed
                )
            }

            ConversationStatusResource.Loading -> {
                viewModel._conversationStatusEventState.emit(
                    ConversationStatusEventState.Loading
                )
            }

            is ConversationStatusResource.Success.ContinueChat -> {
                println("continue conversation from status ${value.isContinue}")

                // The active id and uuid must be set first, because the room setup, the websocket
                // connection and the ContinueChat state all read them back from the view model.
                viewModel.activeRoomId = value.id
                viewModel.activeRoomUuid = value.roomId
                viewModel._isContinueConversation.emit(value.isContinue)

                // The state is built before the room is prepared and emitted only afterwards
                val continueChat = ConversationStatusEventState.ContinueChat(
                    viewModel.activeRoomId, viewModel.activeRoomUuid
                )

                // The title changes only when a sender name is present; a null keeps the previous
                // title.
                value.senderName?.let {
                    viewModel._chatRoomTitle.emit(it)
                }

                viewModel.createNewRoomUseCase.invoke(
                    viewModel.activeRoomId, viewModel.activeRoomUuid
                )
                viewModel.connectWebSocket(replyMessageUuid)

                // This is emitted last, so observers learn of ContinueChat only after room
                // creation and connectWebSocket have returned.
                viewModel._conversationStatusEventState.emit(continueChat)
            }

            is ConversationStatusResource.Success.NewChat -> {
                // For example, useContactForm true with hasHistory false asks the user for contact
                // details; if either condition fails, the new chat starts directly.
                if (useContactForm && !value.hasHistory) {
                    println("must input information contact")

                    viewModel._conversationStatusEventState.emit(
                        ConversationStatusEventState.InputCustomer
                    )

                } else {
                    println("continues chat with no input information contact")

                    viewModel._conversationStatusEventState.emit(
                        ConversationStatusEventState.NewChat
                    )
                    viewModel.openChatRoom(fromIntentClient = false)
                }
            }
        }
    }
}
