/*
 * Applies each answer-selection state to the shared chat-list flag and chat room. Any state except
 * Error opens the chat list. Success and Selected replace the current room with the one they
 * carry, and other states leave the room unchanged.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.runtime.MutableState

import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.SelectAnswerEventState

internal class SelectAnswerHandler(
    private val isOpenChatList: MutableState<Boolean>,
    private val chatRoom: MutableState<ChatRoom>
) : suspend (SelectAnswerEventState) -> Unit {
    override suspend fun invoke(state: SelectAnswerEventState) {
        isOpenChatList.value = state !is SelectAnswerEventState.Error
        when (state) {
            is SelectAnswerEventState.Success -> {
                // Success takes the id and uuid from the returned entity's chatRoom, while
                // Selected carries them directly.
                chatRoom.value =
                    ChatRoom(id = state.entity.chatRoom.id, uuid = state.entity.chatRoom.uuid)
            }
            is SelectAnswerEventState.Selected -> {
                chatRoom.value = ChatRoom(id = state.roomId, uuid = state.roomUuid)
            }
            else -> Unit
        }
    }
}
