/*
 * Builds a customer-sent document message that is still loading, with no text and no reply. It
 * renders the message through CustomerChatWithDocument with inert callbacks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object LoadingDocumentPreview {
    /**
     * message is the empty string and replyMessage is null, so this is the barest input the
     * composable receives here. isComplete keeps its default.
     */
    val content: @Composable () -> Unit = {
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "",
                time = "20.19",
                fileName = "CV. Sample Works.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false
            ),
            isReplying = true,
            replyMessage = null,
            onReplyClicked = {},
            onCancelReplyClicked = {},
            onDownloadClicked = {},
            bubbleBgColor = colorError
        )
    }
}
