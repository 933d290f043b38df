/*
 * Draws one agent document bubble through AgentChatBubbleWithDoc with fixed sample values and
 * empty upload callbacks, as the baseline case.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocDefault() {
    // Every state flag is false and isReplying is off even though replyMessage carries text, so
    // none of the error, ended or reply-box states is requested; it matches the error variant
    // apart from isError and message.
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
            isDownloaded = false
        ),
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        isReplying = false,
        onDownloadClicked = {},
        onReplyClicked = {},
        onCancelReplyClicked = {})
}
