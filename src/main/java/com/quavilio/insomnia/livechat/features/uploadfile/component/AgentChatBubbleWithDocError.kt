/*
 * Draws one agent document bubble through AgentChatBubbleWithDoc with fixed sample values, a short
 * file name and an empty message, and ignores all upload callbacks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocError() {
    // isError is true while isReplying is false, even though a reply text is still passed; the
    // two arguments are set independently, so this variant covers the error flag with the reply
    // box switched off.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
            message = "",
            time = "20.19",
            fileName = "CV.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = true,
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
