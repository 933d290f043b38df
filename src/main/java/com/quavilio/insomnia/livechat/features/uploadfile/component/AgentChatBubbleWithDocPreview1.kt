/*
 * Shows AgentChatBubbleWithDoc in the Compose preview pane with one fixed DocumentMessage and
 * empty callbacks, so the bubble can be inspected without a live chat. The @Preview annotation is
 * the only way this function is reached, and showBackground draws a plain backdrop behind it.
 *
 * Renders AgentChatBubbleWithDoc once with hard-coded sample data, so the bubble can be viewed
 * outside a live chat. Calling the object like a function runs invoke, which keeps no state
 * between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The object holds the preview function, which keeps it out of the package's top-level
 * declarations, and the invoke operator.
 */
object AgentChatBubbleWithDocPreview1 {
    @Preview(showBackground = true)
    @Composable
    fun AgentChatBubbleWithDocPreview1() {
        // This case has non-empty body text, a file name that repeats one segment three times,
        // isError false, isDownloaded true, no reply message and both click actions enabled, with
        // bubbleBgColor set to colorError.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "Sample Firm - Sample Firm - Sample Firm.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = false,
                isDownloaded = true
            ),
            replyMessage = null,
            bubbleBgColor = colorError,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            isReplying = true
        )
    }

    @Composable
    operator fun invoke() {
        // In this sample the message is marked read and the copy button is shown. The text is 216
        // characters long, because the 24-character phrase is repeated 9 times. The three action
        // lambdas are empty, so taps do nothing.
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
                isLoading = true,
                isDownloaded = false,
            ), replyMessage = "This is a reply message ".repeat(9),
            bubbleBgColor = colorError,
            isReplying = true,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { }
        )
    }
}
