/*
 * Shows the welcome message card at the top of the chat screen and slides it up out of view when
 * navigation enters customer input, a chat room detail or a chat room history detail. Tapping the
 * card's confirm action asks ChatListViewModel for the conversation status. That call passes
 * whether the contact form is in use and the uuid of any message being replied to. Both values are
 * read from the shared states at tap time, not at composition.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat.WelcomeMessage
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.WelcomeMessageModelView
import com.quavilio.insomnia.livechat.route.presentation.NavigationState

/**
 * The welcome message model is a plain nullable value rather than state, so it stays fixed for the
 * life of this instance.
 */
class ChatHeaderSlideContent(
    private val navigationState: State<NavigationState?>,
    private val welcomeMessageModelView: WelcomeMessageModelView?,
    private val chatListViewModel: ChatListViewModel,
    private val useContactForm: State<Boolean?>,
    private val replyViewData: MutableState<ReplyViewData?>
) {

    @Composable
    operator fun invoke(modifier: Modifier) {

        // The card is visible for every navigation state except the three listed, and that
        // includes null. The offsets of -it are the card's full height, so a 120 px card enters
        // from -120 and leaves to -120, fading over the same 400 ms.
        AnimatedVisibility(
            visible = (navigationState.value !is NavigationState.InputCustomer)
                    && (navigationState.value !is NavigationState.ChatRoomDetail)
                    && (navigationState.value !is NavigationState.ChatRoomHistoryDetail),
            enter = slideInVertically(
                animationSpec = tween(400),
                initialOffsetY = { -it }) + fadeIn(
                initialAlpha = 0f,
                animationSpec = tween(400)
            ),
            exit = slideOutVertically(animationSpec = tween(400), targetOffsetY = {
                -it
            }) + fadeOut(targetAlpha = 0f, animationSpec = tween(400)),
        ) {

            // When the model is null, the animation still runs but has nothing to show. A null
            // useContactForm counts as false, and a null reply sends a null uuid.
            welcomeMessageModelView?.let { model ->
                WelcomeMessage(
                    modifier = Modifier.padding(16.dp),
                    label = model.label,
                    description = model.description,
                    onEnterChatRoomDetailAction = {
                        chatListViewModel.getConversationStatus(
                            useContactForm.value == true,
                            replyViewData.value?.messageUuid
                        )
                    }
                )
            }

        }
    }
}
