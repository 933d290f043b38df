/*
 * Sealed states for opening a chat room from the division tree: idle, loading, auto-selecting,
 * error, or a success outcome that opens an existing room or starts a new one.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree

import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeEntity

sealed interface OpenChatRoomEventState {
    data object Idle : OpenChatRoomEventState
    data object Loading : OpenChatRoomEventState
    data object AutoSelecting : OpenChatRoomEventState
    data object Error : OpenChatRoomEventState
    sealed interface Success : OpenChatRoomEventState {
        /**
         * fromIntentClient is a var, unlike the other fields, so it can be reassigned on an
         * existing instance; it defaults to false.
         */
        data class OpenExistingRoom(
            val roomId: Long,
            val roomUuid: String,
            var fromIntentClient: Boolean = false
        ) : OpenChatRoomEventState

        /**
         * Holds the division tree entity instead of room ids.
         */
        data class NewRoom(
            val divisionTreeEntity: DivisionTreeEntity
        ) : OpenChatRoomEventState
    }
}
