/*
 * Renders AgentChatBubbleWithDoc with a fixed message whose fileName is a 58-character file-name
 * string instead of a short one. Calling the object runs invoke, which keeps no state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview3 {
    @Composable
    operator fun invoke() {
        // Only this sample and the fifth set isDownloaded = true. Together with text = null and the
        // copy button on, it covers a recognized document with no extra text.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Me",
                time = "20.19",
                fileName = "CV. Sample Works - CV. Sample Works - CV. Sample Works.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = false,
                isDownloaded = true,
            ), replyMessage = null,
            bubbleBgColor = colorError,
            isReplying = true,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { }
        )
    }
}
