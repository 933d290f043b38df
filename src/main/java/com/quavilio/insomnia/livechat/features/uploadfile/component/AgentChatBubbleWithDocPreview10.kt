/*
 * Shows AgentChatBubbleWithDoc in the Compose preview pane with a fixed DocumentMessage that
 * carries a reply. The callbacks are empty lambdas, so tapping actions in an interactive preview
 * changes nothing.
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
private object AgentChatBubbleWithDocPreview10 {
    @Preview(showBackground = true)
    @Composable
    fun AgentChatBubbleWithDocPreview10() {
        // This case pairs empty body text and the short file name "CV.pdf" with isDownloaded true,
        // and passes a replyMessage that repeats one sentence nine times. That gives the bubble a
        // long quoted reply to lay out above an otherwise bare document.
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
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            isReplying = true
        )
    }
}
