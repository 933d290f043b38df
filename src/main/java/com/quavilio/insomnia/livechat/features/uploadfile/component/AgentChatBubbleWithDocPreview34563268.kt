/*
 * Previews an agent document message marked as attachment-only in AgentChatBubbleWithDoc, carrying
 * a full sentence of text and a long document name but no quote.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Only Compose preview tooling calls this private function, so the inputs stay fixed and nothing
 * reaches a device.
 */
@Preview
@Composable
private fun AgentChatBubbleWithDocPreview5() {
    // Of the five previews, this is the only one with isLoading true. replyMessage is null,
    // so this preview also covers the no-quote path, and both side flags are false.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "Sample Company Ltd - Sample Company Ltd - Sample Company Ltd.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = false,
            isLoading = true,
            isDownloaded = false
        ),
        isReplying = false,
        replyMessage = null,
        bubbleBgColor = colorError,
        onDownloadClicked = {},
        onReplyClicked={}, onCancelReplyClicked = {}
    )
}
