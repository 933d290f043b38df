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
    // isFromMe and isSelf are both false, keeping the message and the bubble on the same side; all
    // callbacks are empty lambdas, so taps in the preview do nothing.
    AgentChatBubbleWithDoc(
        message = DocumentMessage(
            id = 1,
            text = "",
            time = "20.19",
            documentName = "CV.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            documentFormat = "document",
            isFromMe = false,
            isAttachmentOnly = false,
            isSending = false
        ),
        isSelf = false,
        quoteContent = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        avatarBackgroundColor = colorError,
        onDocumentClick = {},
        onSeeAllMediaListener={}, onQuoteClick = {}
    )
}
