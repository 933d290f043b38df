/*
 * Shows the division-tree question box over the chat header once opening a chat room yields a new
 * room, and fades it in and out as the shared state changes. The caller supplies the open-room
 * event state and a dismissal flag, and both are read again on each recomposition. The box is
 * visible only while the event state is Success.NewRoom and the flag is false. An answer tap goes
 * straight to ChatListViewModel.selectDivisionTree, so whatever the view model does next is what
 * changes the state driving this box.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionOptionsBox
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState

class ChatHeaderBoxContent(
    private val openChatRoomEventState: State<OpenChatRoomEventState?>,
    private val isDivisionTreeDismissed: MutableState<Boolean>,
    private val chatListViewModel: ChatListViewModel
) {
    // The passed modifier is not applied; the box uses a plain Modifier
    @Composable
    operator fun invoke(modifier: Modifier) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {

            AnimatedVisibility(
                visible = openChatRoomEventState.value is OpenChatRoomEventState.Loading,
                enter = fadeIn(initialAlpha = 0f, animationSpec = tween(400)),
                exit = fadeOut(targetAlpha = 0f, animationSpec = tween(400)),
            ) {

            }

            // Both conditions must hold. For example, a NewRoom state with the dismissal flag set
            // to true keeps the box hidden. Fade-in runs for 800 ms, which is twice the 400 ms
            // fade-out.
            AnimatedVisibility(
                visible = openChatRoomEventState.value is OpenChatRoomEventState.Success.NewRoom && !isDivisionTreeDismissed.value,
                enter = fadeIn(initialAlpha = 0f, animationSpec = tween(800)),
                exit = fadeOut(targetAlpha = 0f, animationSpec = tween(400)),
            ) {

                // The state is cast again with as? because AnimatedVisibility keeps composing its
                // content during the exit fade, after the state may already have left NewRoom. In
                // that case the cast gives null and nothing is drawn.
                val newRoomState = (openChatRoomEventState.value as? OpenChatRoomEventState.Success.NewRoom)
                newRoomState?.let {
                    // The header, footer and answer buttons all come from the same
                    // divisionTreeEntity. The answerId and message from a tap are passed to the
                    // view model unchanged.
                    QuestionOptionsBox(
                        modifier = Modifier.padding(16.dp),
                        questionHeader = it.divisionTreeEntity.header,
                        questionFooter = it.divisionTreeEntity.footer,
                        answers = it.divisionTreeEntity.answers,
                        onAnswerClicked = { answerId, message ->
                            chatListViewModel.selectDivisionTree(
                                answerId,
                                message
                            )
                        }
                    )
                }

            }

        }

    }
}
