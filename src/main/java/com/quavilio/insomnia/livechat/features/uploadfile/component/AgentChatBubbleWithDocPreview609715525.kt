/*
 * Previews a self-sent document message with empty text, a long repeated document name and no
 * quote in AgentChatBubbleWithDoc.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Compose preview tooling renders this private function, so its inputs are hard-coded and its
 * callbacks do nothing.
 */
@Preview
@Composable
private fun AgentChatBubbleWithDocPreview4() {
    // isError and isReplying are both true and replyMessage is null, which makes this the self-side,
    // no-quote counterpart to the attachment-only agent preview.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
            message = "",
            time = "20.19",
            fileName = "Sample Company Ltd - Sample Company Ltd - Sample Company Ltd.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = true,
            isLoading = false,
            isDownloaded = false
        ),
        isReplying = true,
        replyMessage = null,
        bubbleBgColor = colorError,
        onDownloadClicked = {},
        onReplyClicked={}, onCancelReplyClicked = {}
    )
}
