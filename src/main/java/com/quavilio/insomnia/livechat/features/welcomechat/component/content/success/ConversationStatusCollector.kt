/*
 * Reacts to each conversation status by updating shared Compose state and navigating. Every
 * emitted value is stored first, and then the chat-list flag is set. ContinueChat and NewChat both
 * set the chat room and mark the room status validated, then navigate to the room detail unless
 * the current screen already covers it. InputCustomer opens the customer input screen once. Idle,
 * Loading and Failed change only the stored status and the flag.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class ConversationStatusCollector(
    private val chatListViewModel: ChatListViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val conversationStatusEventState: MutableState<ConversationStatusEventState>,
    private val isOpenChatList: MutableState<Boolean>,
    private val chatRoom: MutableState<ChatRoom>,
    private val isRoomStatusValidated: MutableState<Boolean>,
    private val navigationState: State<NavigationState>
) : FlowCollector<ConversationStatusEventState> {
    override suspend fun emit(value: ConversationStatusEventState) {
        conversationStatusEventState.value = value
        // The value just stored is read back, so the flag is true only for ContinueChat and false
        // for every other state, including Loading and Failed.
        isOpenChatList.value =
            conversationStatusEventState.value is ConversationStatusEventState.ContinueChat
        if (value is ConversationStatusEventState.ContinueChat) {
            chatRoom.value = ChatRoom(id = value.roomId, uuid = value.roomUuid)
            isRoomStatusValidated.value = true
            // This compares the event's room with the chat list's active room uuid. Example: while
            // showing room A's detail, ContinueChat for room B gives isDifferentRoom=true, so it
            // navigates to B.
            val isDifferentRoom = chatListViewModel.activeRoomUuid != value.roomUuid
            val isNotInChatRoom =
                when (navigationState.value) {
                    is NavigationState.ChatRoomDetail -> false
                    is NavigationState.ChatRoomHistoryDetail -> false
                    else -> true
                }
            println("isDifferentRoom=$isDifferentRoom isNotInChatRoom=$isNotInChatRoom")
            // Navigation is skipped only when a room detail or history detail screen is shown for
            // the same active room.
            if (isNotInChatRoom || isDifferentRoom) {
                navigationViewModel.navigateToChatRoomDetail(
                    roomId = value.roomId,
                    roomUuid = value.roomUuid
                )
            }
        } else {
            when (value) {
                ConversationStatusEventState.Idle -> {}
                ConversationStatusEventState.NewChat -> {
                    // This stores id 0 and an empty uuid, while the navigation below passes the
                    // chat list view model's active room id and uuid instead.
                    chatRoom.value = ChatRoom(id = 0L, uuid = "")
                    isRoomStatusValidated.value = true
                    // Unlike ContinueChat, only ChatRoomDetail blocks navigation here, so a
                    // history detail screen still navigates.
                    if (navigationState.value !is NavigationState.ChatRoomDetail) {
                        navigationViewModel.navigateToChatRoomDetail(
                            roomId = chatListViewModel.activeRoomId,
                            roomUuid = chatListViewModel.activeRoomUuid
                        )
                    }
                }
                ConversationStatusEventState.InputCustomer -> {
                    // The early return keeps a repeated InputCustomer status from pushing the same
                    // screen again.
                    if (navigationState.value is NavigationState.InputCustomer) return
                    navigationViewModel.navigateToInputCustomer()
                }
                // Loading, Failed and the unreachable ContinueChat branch make no navigation
                // change. Listing them keeps the when exhaustive.
                ConversationStatusEventState.Loading -> {}
                is ConversationStatusEventState.ContinueChat -> {}
                ConversationStatusEventState.Failed -> {}
            }
        }
    }
}
