/*
 * Renders one fixed agent-side document message through AgentChatBubbleWithDoc in the Compose
 * preview pane, pairing an empty text with the short file name "CV.pdf" and a long repeated quote
 * string.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun AgentChatBubbleWithDocPreview3() {
    // isError and isReplying are both false, keeping the message and the bubble on the same side; all
    // callbacks are empty lambdas, so taps in the preview do nothing.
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
            isDownloaded = false
        ),
        isReplying = false,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        onDownloadClicked = {},
        onReplyClicked={}, onCancelReplyClicked = {}
    )
}
