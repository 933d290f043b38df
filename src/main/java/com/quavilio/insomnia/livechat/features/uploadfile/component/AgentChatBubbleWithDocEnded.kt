/*
 * Draws one agent document bubble through AgentChatBubbleWithDoc with fixed values and upload
 * callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocEnded() {
    // The message matches the ended-with-reply variant, but replyMessage is null and isReplying is
    // false, so no reply content is supplied at all; isDownloaded is the only state flag set.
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
        replyMessage = null,
        bubbleBgColor = colorError,
        isReplying = false,
        onDownloadClicked = {},
        onReplyClicked = {},
        onCancelReplyClicked = {})
}
