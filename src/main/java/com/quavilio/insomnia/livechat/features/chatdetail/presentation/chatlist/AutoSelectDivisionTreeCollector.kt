/*
 * Turns each stage of an automatic division-tree answer selection into view-model state: loading,
 * preparing, selected, success and failure. Each stage writes the active room id and uuid onto the
 * ChatListViewModel as they become known, then emits a matching SelectAnswerEventState through the
 * view model's mutable flows. On success it connects the websocket, sets the continue-conversation
 * and open-list flags, and starts a background sync of the room just stored. Failures emit Error,
 * and an invalid-data failure also ends the room it names.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.lifecycle.viewModelScope

import com.quavilio.insomnia.livechat.domain.chat.resource.divisiontree.SelectDivisionTreeAnswerResource
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.SelectAnswerEventState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Holds no state of its own, so each emission writes straight into the given view model's fields
 * and flows.
 */
internal class AutoSelectDivisionTreeCollector(private val viewModel: ChatListViewModel) :
    FlowCollector<SelectDivisionTreeAnswerResource> {
    override suspend fun emit(value: SelectDivisionTreeAnswerResource) {
        when (value) {
            SelectDivisionTreeAnswerResource.Loading -> {
                viewModel._selectAnswerEventState.emit(SelectAnswerEventState.Loading)
                // Loading also sets the open-chat-room flow to AutoSelecting, the only branch here
                // that touches that flow.
                viewModel._openChatRoomEventState.emit(OpenChatRoomEventState.AutoSelecting)
            }

            is SelectDivisionTreeAnswerResource.Preparing -> {
                // Preparing knows only the numeric room id, so any uuid stored earlier stays until
                // Selected or Success overwrites it.
                viewModel.activeRoomId = value.roomId

                viewModel._selectAnswerEventState.emit(
                    SelectAnswerEventState.Preparing(roomId = value.roomId)
                )
            }

            is SelectDivisionTreeAnswerResource.Selected -> {
                viewModel.activeRoomId = value.roomId
                viewModel.activeRoomUuid = value.roomUuid


                viewModel._selectAnswerEventState.emit(
                    SelectAnswerEventState.Selected(
                        roomId = value.roomId,
                        roomUuid = value.roomUuid,
                        chatId = value.chatId,
                    )
                )
            }

            is SelectDivisionTreeAnswerResource.Success -> {
                // Success takes both ids from the returned chat room entity, replacing whatever
                // Preparing or Selected stored.
                viewModel.activeRoomId = value.entity.chatRoom.id
                viewModel.activeRoomUuid = value.entity.chatRoom.uuid

                viewModel._selectAnswerEventState.emit(
                    SelectAnswerEventState.Success(value.entity)
                )

                viewModel.connectWebSocket()

                println("setter continue conversation4 true")
                viewModel._isContinueConversation.emit(true)
                viewModel._isOpenChatList.emit(true)

                // Sync the active conversation in the background
                viewModel.viewModelScope.launch {
                    try {
                        println("sync conversation get 3")
                        // The launched coroutine reads activeRoomId and activeRoomUuid when it
                        // runs, not when it is launched, so if a later emission changes them
                        // first, that room is synced instead.
                        viewModel.syncConversationDetailUseCase
                            .invoke(
                                roomId = viewModel.activeRoomId,
                                roomUuid = viewModel.activeRoomUuid,
                                isContinue = true,
                            )
                            .collect { res ->
                                println("DEBUG: auto sync res starting chat ${res}")
                            }
                    } catch (e: Exception) {
                        // Any exception from the sync is logged and dropped, so it never reaches
                        // this collector or changes the Success already emitted.
                        println("DEBUG: failed sync res starging chat ${e.message.toString()}")
                    }
                }
            }

            is SelectDivisionTreeAnswerResource.Failed.InvalidDataInserted -> {
                println("DEBUG: Auto-select failed - Invalid data")

                viewModel.endChatRoom(value.roomId)
                viewModel._selectAnswerEventState.emit(
                    SelectAnswerEventState.Error
                )
            }

            // A general failure carries no room id, so Error is emitted and no room is ended.
            SelectDivisionTreeAnswerResource.Failed.General -> {
                println("DEBUG: Auto-select failed - General error")
                viewModel._selectAnswerEventState.emit(
                    SelectAnswerEventState.Error
                )
            }
        }
    }
}
