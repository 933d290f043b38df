/*
 * Turns each division-tree answer resource into UI events on the chat list view model, mostly
 * through its select-answer event stream. The Success branch stores the room id and uuid first,
 * then connects the socket and emits open-room and continue-chat events that read those stored
 * values, so that order must hold. Every resource, whatever its kind, ends by emitting true to the
 * open-chat-list stream.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.lifecycle.viewModelScope

import com.quavilio.insomnia.livechat.domain.chat.resource.divisiontree.SelectDivisionTreeAnswerResource
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.SelectAnswerEventState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SelectDivisionTreeCollector(
    private val viewModel: ChatListViewModel
) : FlowCollector<SelectDivisionTreeAnswerResource> {
    override suspend fun emit(resource: SelectDivisionTreeAnswerResource) {
        val stateEvent = viewModel._selectAnswerEventState

        when (resource) {
            is SelectDivisionTreeAnswerResource.Loading -> {
                stateEvent.emit(SelectAnswerEventState.Loading)
            }

            is SelectDivisionTreeAnswerResource.Preparing -> {
                // Preparing records the room id before the UI hears about it, so later calls on
                // the view model already see the active room.
                viewModel.activeRoomId = resource.roomId
                stateEvent.emit(SelectAnswerEventState.Preparing(resource.roomId))
            }

            is SelectDivisionTreeAnswerResource.Selected -> {
                stateEvent.emit(
                    SelectAnswerEventState.Selected(
                        resource.roomId,
                        resource.roomUuid,
                        resource.chatId
                    )
                )
            }

            is SelectDivisionTreeAnswerResource.Failed.General -> {
                stateEvent.emit(SelectAnswerEventState.Error)
            }

            is SelectDivisionTreeAnswerResource.Failed.InvalidDataInserted -> {
                // Invalid input ends the room it came from, then reports the same generic error
                // that a general failure does.
                viewModel.endChatRoom(resource.roomId)
                stateEvent.emit(SelectAnswerEventState.Error)
            }

            is SelectDivisionTreeAnswerResource.Success -> {
                // Save room info from response
                viewModel.activeRoomId = resource.entity.chatRoom.id
                viewModel.activeRoomUuid = resource.entity.chatRoom.uuid

                // Connect to socket after getting room IDs
                viewModel.connectWebSocket()

                // Emit OpenChatRoom for the existing room
                viewModel._openChatRoomEventState.emit(
                    OpenChatRoomEventState.Success.OpenExistingRoom(
                        viewModel.activeRoomId,
                        viewModel.activeRoomUuid
                    ))
                viewModel._isContinueConversation.emit(true)
                viewModel._conversationStatusEventState.emit(
                    ConversationStatusEventState.ContinueChat(
                        viewModel.activeRoomId,
                        viewModel.activeRoomUuid
                    )
                )

                // Observation runs in its own coroutine on the view model scope, so emit does not
                // wait for it and the Success event below is sent right away.
                viewModel.viewModelScope.launch {
                    viewModel.syncDivisionTreeChat()
                }

                // Emit success
                stateEvent.emit(SelectAnswerEventState.Success(resource.entity))
            }
        }
        // Reached after every branch, including failures, so the chat list is flagged open even
        // when selection fails.
        viewModel._isOpenChatList.emit(true)
    }
}
