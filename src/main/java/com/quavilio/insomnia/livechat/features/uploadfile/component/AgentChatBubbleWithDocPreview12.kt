/*
 * Shows AgentChatBubbleWithDoc in the Compose preview pane for a read, non-agent document message
 * with its click actions turned off. Every argument is a literal or a shared constant.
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
private object AgentChatBubbleWithDocPreview12 {
    @Preview(showBackground = true)
    @Composable
    fun AgentChatBubbleWithDocPreview12() {
        // This case uses the two-character body text "Me", isLoading true and isDownloaded false.
        // isReplying is false while the three callbacks remain empty lambdas, and
        // replyMessage is null, so no quoted reply is supplied.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Me",
                time = "20.19",
                fileName = "Sample Firm - Sample Firm - Sample Firm.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = true,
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
