/*
 * Shows AgentChatBubbleWithDoc in the Compose preview pane for a document sent by the agent with a
 * quoted reply. The message and callbacks are constants, so the preview always renders the same
 * frame.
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
private object AgentChatBubbleWithDocPreview11 {
    @Preview(showBackground = true)
    @Composable
    fun AgentChatBubbleWithDocPreview11() {
        // This case differs from the tenth preview by setting isError to true and isDownloaded to
        // false and by using the long repeated file name. It keeps empty body text, an unread
        // state and the nine-times repeated replyMessage, so the sender flag can be compared
        // against an identical reply layout.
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
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            bubbleBgColor = colorError,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            isReplying = true
        )
    }
}
