/*
 * Renders AgentChatBubbleWithDoc for a message flagged isError, with a one-word text, a short
 * file name and callbacks that ignore every event.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview9 {

    @Composable
    operator fun invoke() {
        // This is the only case among these objects that passes null for replyMessage, so it
        // shows the bubble without a quoted reply even though bubbleBgColor is still supplied;
        // isDownloaded and isLoading are both false.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau",
                time = "20.19",
                fileName = "CV.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = true,
                isLoading = false,
                isDownloaded = false
            ),
            replyMessage = null,
            bubbleBgColor = colorError,
            isReplying = false,
            onDownloadClicked = { /* Ignore the click */ },
            onReplyClicked = { /* Ignore the tap */ },
            onCancelReplyClicked = { /* Ignore the long click */ }
        )
    }
}
