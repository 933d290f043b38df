/*
 * Opens a room picked from the chat history list: the room becomes the shown chat room, the chat
 * list is opened, navigation moves to the room's history detail, and the chat list view model then
 * opens that room, which loads its messages and reports its conversation status.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.runtime.MutableState
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel

internal fun goToChatRoomHistoryDetail(
    chatListViewModel: ChatListViewModel,
    navigationViewModel: NavigationViewModel,
    isOpenChatList: MutableState<Boolean>,
    chatRoom: MutableState<ChatRoom>,
    roomId: Long,
    roomUuid: String
) {
    chatRoom.value = ChatRoom(roomId, roomUuid)
    isOpenChatList.value = true
    navigationViewModel.navigateToChatRoomHistoryDetail(roomId = roomId, roomUuid = roomUuid)
    chatListViewModel.resetOpenChatJob()
    chatListViewModel.openChatRoom(roomId, roomUuid, false)
}
