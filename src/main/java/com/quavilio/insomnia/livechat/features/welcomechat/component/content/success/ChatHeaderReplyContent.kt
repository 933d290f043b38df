/*
 * Shows a reply preview while the shared `replyViewData` state holds a message and hides it when
 * that state becomes null. The state is passed in from outside, so clearing it here also clears it
 * for every other reader.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.features.chatdetail.component.reply.ReplyView
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData

class ChatHeaderReplyContent(
    private val replyViewData: MutableState<ReplyViewData?>,
    private val headerColor: Color
) {

    @Composable
    operator fun invoke(
        it: Modifier
    ) {
        val replyDataValue = replyViewData.value
        // Visibility depends only on whether a reply target is set, so setting any non-null
        // `ReplyViewData` shows the preview.
        val replyVisible = replyDataValue != null
        // Each slide is offset by the content's full height, which makes the preview move
        // vertically by its own size.
        AnimatedVisibility(
            visible = replyVisible,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
        ) {
            replyViewData.value?.let { replyData ->
                ReplyView(
                    color = headerColor,
                    replyViewData = replyData,
                    onCloseView = { replyViewData.value = null },
                )
            }
        }
    }
}
