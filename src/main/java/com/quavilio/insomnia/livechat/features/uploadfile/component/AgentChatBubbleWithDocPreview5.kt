/*
 * Renders AgentChatBubbleWithDoc with a fixed recognized, unread message plus text, and asks for
 * the copy button to be hidden. Calling the object runs invoke, which keeps no state between
 * calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview5 {
    @Composable
    operator fun invoke() {
        // This is the only sample with isReplying = false. It also pairs isDownloaded = true
        // with the 216-character repeated text, and its three action callbacks are empty lambdas.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau",
                time = "20.19",
                fileName = "CV.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = false,
                isDownloaded = true,
            ), replyMessage = "This is a reply message ".repeat(9),
            bubbleBgColor = colorError,
            isReplying = false,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { }
        )
    }
}
