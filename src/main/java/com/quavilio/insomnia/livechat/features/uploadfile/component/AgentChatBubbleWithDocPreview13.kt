/*
 * Shows AgentChatBubbleWithDoc in the Compose preview pane for an unread agent document with no
 * body text and no reply. The values are fixed, so each render is identical.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The private object holds the preview function, which keeps it out of the package's top-level
 * declarations.
 */
private object AgentChatBubbleWithDocPreview13 {
    @Preview(showBackground = true)
    @Composable
    fun AgentChatBubbleWithDocPreview13() {
        // This case matches the eleventh preview's message: empty text, isError true, unread
        // and not deleted. It differs in two ways: replyMessage is null and isReplying
        // is false. This isolates the reply and action flags against the same document.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "",
                time = "20.19",
                fileName = "Sample Firm - Sample Firm - Sample Firm.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = true,
                isLoading = false,
                isDownloaded = false
            ),
            replyMessage = null,
            bubbleBgColor = colorError,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            isReplying = false
        )
    }
}
