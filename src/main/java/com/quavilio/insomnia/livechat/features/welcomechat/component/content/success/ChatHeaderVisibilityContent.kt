/*
 * Shows a chat history list under the welcome header and animates it in and out as the navigation
 * state and stored history change. Both State values are read inside invoke, so Compose recomposes
 * when either one changes. A click on an entry launches a coroutine on the given scope. That
 * coroutine passes the clicked room's id and uuid, both view models and the two mutable states to
 * goToChatRoomHistoryDetail.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chathistory.component.ChatHistorySection
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChatHeaderVisibilityContent(
    private val navigationState: State<NavigationState>,
    private val chatHistory: State<List<ChatHistoryDto>>,
    private val headerColor: Color,
    private val scope: CoroutineScope,
    private val chatListViewModel: ChatListViewModel,
    private val navigationViewModel: NavigationViewModel,
    private val isOpenChatList: MutableState<Boolean>,
    private val chatRoom: MutableState<ChatRoom>
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // True only while navigation is on Welcome or Initializing and at least one history entry
        // exists. An empty list keeps the section hidden even on the welcome screen, and any other
        // navigation state hides it whatever the history holds.
        val shouldShowChatHistory =
            (navigationState.value is NavigationState.Welcome || navigationState.value is NavigationState.Initializing) &&
                    chatHistory.value.isNotEmpty()

        // Enter and exit each pair a 400 ms vertical slide with a 400 ms fade. The offset lambda
        // receives the content's full height, so a 300 px section starts 300 px below its place
        // and leaves by moving 300 px down.
        AnimatedVisibility(
            shouldShowChatHistory,
            enter = slideInVertically(
                animationSpec = tween(400),
                initialOffsetY = { it }
            ) + fadeIn(tween(400)),
            exit = slideOutVertically(
                animationSpec = tween(400),
                targetOffsetY = { it }
            ) + fadeOut(tween(400))
        ) {
            ChatHistorySection(
                chatHistory = chatHistory.value,
                headerColor = headerColor,
                onChatHistoryClick = { chatHistoryDto ->
                    scope.launch {
                        // Runs inside the launched coroutine, so the click callback returns at
                        // once. The mutable states passed here are the caller's own holders, so
                        // any write to them is seen by everything else that reads them.
                        goToChatRoomHistoryDetail(
                            chatListViewModel,
                            navigationViewModel,
                            isOpenChatList,
                            chatRoom,
                            chatHistoryDto.roomId,
                            chatHistoryDto.roomUuid
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp)
            )
        }
    }
}
