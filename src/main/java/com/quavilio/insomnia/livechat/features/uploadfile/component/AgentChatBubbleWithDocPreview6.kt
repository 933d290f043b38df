/*
 * Renders one AgentChatBubbleWithDoc with a fixed DocumentMessage and inert callbacks, so the
 * bubble can be viewed in a single fixed state. Because invoke is an operator on an object, a
 * caller composes it as AgentChatBubbleWithDocPreview6() from inside another composable.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview6 {
    @Composable
    operator fun invoke() {
        // This case pairs a short file name with a long repeated reply quote, marks the message
        // first in its group without a tail, and leaves it unselected, while all three handlers
        // discard their events.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "",
                time = "20.19",
                fileName = "CV.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = false,
                isDownloaded = true
            ),
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            bubbleBgColor = colorError,
            isReplying = false,
            onDownloadClicked = { /* Ignore the click */ },
            onReplyClicked = { /* Ignore the tap */ },
            onCancelReplyClicked = { /* Ignore the long click */ }
        )
    }
}
