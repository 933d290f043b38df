/*
 * Renders AgentChatBubbleWithDoc with a fixed unread message and no accompanying text. Calling the
 * object runs invoke, which holds no state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview2 {
    @Composable
    operator fun invoke() {
        // This sample differs from the first one by passing text = null and isLoading = false, while
        // still asking for the copy button. bubbleBgColor gets colorError alongside the message's own
        // textColor. All callbacks are empty lambdas, so every action does nothing.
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
                isDownloaded = false,
            ), replyMessage = null,
            bubbleBgColor = colorError,
            isReplying = true,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { }
        )
    }
}
