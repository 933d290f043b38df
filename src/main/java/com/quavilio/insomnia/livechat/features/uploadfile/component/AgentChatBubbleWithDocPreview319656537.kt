/*
 * Shows AgentChatBubbleWithDoc in the Compose preview for an agent message that is still sending,
 * with the short text "Me", a long repeated document name and a long quote string.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Compose tooling renders this private, argument-free function directly, so the message, colors
 * and callbacks are all hard-coded.
 */
@Preview
@Composable
private fun AgentChatBubbleWithDocPreview1() {
    // Of the five previews in this package, only this one sets isDownloaded to true. isError and
    // isReplying are both false, and the callbacks are no-op lambdas.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
            message = "Me",
            time = "20.19",
            fileName = "Sample Company Ltd - Sample Company Ltd - Sample Company Ltd.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = false,
            isLoading = false,
            isDownloaded = true
        ),
        isReplying = false,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        onDownloadClicked = {},
        onReplyClicked={}, onCancelReplyClicked = {}
    )
}
