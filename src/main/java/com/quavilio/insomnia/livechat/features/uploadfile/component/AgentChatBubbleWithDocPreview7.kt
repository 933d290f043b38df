/*
 * Composes AgentChatBubbleWithDoc once with hard-coded sample values and handlers that do nothing,
 * giving a fixed-state rendering of the document bubble. The object's operator invoke means it is
 * called as AgentChatBubbleWithDocPreview7() within composition, and it holds no state of its own,
 * so each recomposition rebuilds the same DocumentMessage.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview7 {

    @Composable
    operator fun invoke() {
        // Unlike its neighbours, this one sets isReplying to true alongside isLoading, together
        // with a long file name, longer message text and a long reply quote.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company - CV. Example Company - CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = true,
                isDownloaded = false
            ),
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            bubbleBgColor = colorError,
            isReplying = true,
            onDownloadClicked = { /* Ignore the click */ },
            onReplyClicked = { /* Ignore the tap */ },
            onCancelReplyClicked = { /* Ignore the long click */ }
        )
    }
}
