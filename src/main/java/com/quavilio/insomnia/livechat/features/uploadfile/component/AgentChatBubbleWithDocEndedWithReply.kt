/*
 * Draws one agent document bubble through AgentChatBubbleWithDoc using fixed sample values and
 * no-op upload callbacks, so its output never changes between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocEndedWithReply() {
    // isDownloaded is true with isError false, and isReplying is true alongside a reply text, so
    // this differs from the error-with-reply variant only in those two flags and in message.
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
            isDownloaded = true
        ),
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        isReplying = true,
        onDownloadClicked = {},
        onReplyClicked = {},
        onCancelReplyClicked = {})
}
