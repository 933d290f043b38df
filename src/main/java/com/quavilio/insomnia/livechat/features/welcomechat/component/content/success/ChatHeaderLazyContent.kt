/*
 * Shows the welcome message as an agent chat bubble that slides up and fades in only while
 * navigation is at the customer-input or chat-room-detail screen. The composable reads the
 * navigation and style `State` values during composition, so changes to either recompose it.
 * Action taps inside the bubble go straight to
 * `chatListViewModel::sendSuggestedTitleClickToSocket`.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.WelcomeMessageModelView
import com.quavilio.insomnia.livechat.route.presentation.NavigationState

class ChatHeaderLazyContent(
    private val navigationState: State<NavigationState>,
    private val welcomeMessageModelView : WelcomeMessageModelView ?,
    private val chatListViewModel: ChatListViewModel,
    private val chatStyleModelView: State<ChatStyleModelView>
) {
    @Composable
    operator fun invoke(scope: LazyListScope) = with(scope) {
        // Reading `navigationState.value` here subscribes this composable to navigation changes,
        // so a screen switch recomposes it and toggles the animation.
        val navValue = navigationState.value
        // Only `InputCustomer` and `ChatRoomDetail` show the header; every other navigation state
        // runs the exit animation.
        val showHeader = navValue is NavigationState.InputCustomer ||
                navValue is NavigationState.ChatRoomDetail
        // The offset lambdas get the content's measured height, so the bubble enters from one full
        // height below and leaves to one full height below.
        AnimatedVisibility(
            showHeader,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            modifier = Modifier.padding(bottom = 16.dp),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            // When `welcomeMessageModelView` is null, the visibility still animates, but nothing
            // is drawn inside it.
            welcomeMessageModelView?.let { welcome ->
                AgentChatBubbleContent(
                    text =  welcome.title,
                    chatStyleModelView = chatStyleModelView.value,
                    actionsClicked = chatListViewModel::sendSuggestedTitleClickToSocket
                )
            }
        }
    }
}
