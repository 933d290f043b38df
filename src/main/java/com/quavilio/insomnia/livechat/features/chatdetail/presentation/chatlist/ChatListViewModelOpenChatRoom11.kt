/*
 * Turns each OpenChatRoomResource into ChatListViewModel state. An existing room is handled in two
 * passes. The first pass fills in room status: a result the API has validated refreshes only the
 * active status, and a local result sets the active flag, continue state, room id and uuid, and
 * connects the web socket. The second pass, the when block, maps every resource to an
 * OpenChatRoomEventState emission. In that pass existing rooms are deduplicated, and auto division
 * selection is sent back to the model.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.domain.chat.resource.openroom.OpenChatRoomResource
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import kotlinx.coroutines.flow.FlowCollector

/**
 * fromIntentClient goes into the OpenExistingRoom state and blocks auto division selection.
 */
internal class ChatListViewModelOpenChatRoom(
    private val model: ChatListViewModel,
    private val fromIntentClient: Boolean
) : FlowCollector<OpenChatRoomResource> {
    override suspend fun emit(resource: OpenChatRoomResource) {

        // This pass runs before the when, so on the local path the ids and the socket are ready
        // before observers see OpenExistingRoom.
        if (resource is OpenChatRoomResource.Success.OpenExistingRoom){
            // A validated result leaves the ids, the continue state and the socket unchanged.
            if (resource.isValidatedFromApi) {
                println("just update room status")
                model.updateRoomActiveStatusFromApi(resource.isContinueChat)
            } else {
                model._isRoomActiveFromLocal = resource.isContinueChat
                model.setIsContinue(resource.isContinueChat)
                model.activeRoomId = resource.roomId
                model.activeRoomUuid = resource.roomUuid
                // ContinueChat is emitted only for a room that can continue, but a closed room
                // still gets its ids and a socket connection.
                if (resource.isContinueChat) {
                    println("is continue emit at ChatListViewModel for opened in " +
                            "chat header With Context")
                    model._conversationStatusEventState.emit(ConversationStatusEventState.ContinueChat(
                        resource.roomId,
                        resource.roomUuid
                    ))
                }
                model.connectWebSocket()
                println("open and set to continue")
            }
            // Set on both paths, whether or not the API validated the result.
            model.isInChatRoom = true
        }
        when(resource) {
            is OpenChatRoomResource.Failed.FailedCreateSession -> {
                model._openChatRoomEventState.emit(OpenChatRoomEventState.Error)
            }
            is OpenChatRoomResource.Failed.FailedDivisionTree -> {
                model._openChatRoomEventState.emit(OpenChatRoomEventState.Error)
            }
            OpenChatRoomResource.Loading -> {
                model._openChatRoomEventState.emit(OpenChatRoomEventState.Loading)
            }
            is OpenChatRoomResource.Success.NewRoom -> {
                // The socket is connected before Success.NewRoom is emitted.
                model.connectWebSocket()
                model.isInChatRoom = true
                model._openChatRoomEventState.emit(OpenChatRoomEventState.Success.NewRoom(resource.divisionTreeEntity))
            }
            is OpenChatRoomResource.Success.OpenExistingRoom -> {
                val roomId = resource.roomId
                val roomIdBackup = model.getValidCurrentChatRoomIdUseCase(roomId)

                // A non-zero result from the use case leads to createNewRoomUseCase with this
                // room's id and uuid, and zero skips that call.
                if (roomIdBackup != 0L) {
                    model.createNewRoomUseCase(roomId, resource.roomUuid)
                }

                val backupRoomState = model.openChatRoomEventState.value

                println("current open state $backupRoomState || room id resource $roomId")
                // Only roomId is compared: if the state already holds OpenExistingRoom for room
                // 42, a new result for room 42 is dropped even when fromIntentClient differs,
                // while room 43 or any other state type is emitted.
                if (backupRoomState is OpenChatRoomEventState.Success.OpenExistingRoom &&
                    backupRoomState.roomId == resource.roomId) {
                    println("skip duplicate OpenExistingRoom emit")
                } else {
                    model._openChatRoomEventState.emit(
                        OpenChatRoomEventState.Success.OpenExistingRoom(
                            resource.roomId,
                            resource.roomUuid,
                            fromIntentClient
                        )
                    )
                }
            }
            is OpenChatRoomResource.Success.AutoSelectDivision -> {
                // no state is emitted here; auto selection is only triggered when not opened from the client intent
                if (!fromIntentClient) {
                    model.isInChatRoom = true
                    model.autoSelectDivisionTree(resource.answerId, resource.message)
                }
            }
        }
    }
}
