/*
 * Builds a sample document bubble with empty text, isLoading set, and neither a reply flag nor
 * reply text. This gives the plainest invalid state of CustomerChatWithDocument to view.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun EmptyMessagePreview() {
    // Only the filename and size describe the attachment here, because text is an empty string and
    // replyMessage is null. The callbacks are lambdas that do nothing.
    CustomerChatWithDocument(
        document = DocumentMessage(
            chatId = 1L,
            message = "",
            time = "20.19",
            fileName = "CV. Example Corp.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            messageType = "document",
            isLoading = true,
        ),
        isReplying = false,
        replyMessage = null,
        onReplyClicked = { },
        onCancelReplyClicked = { },
        onDownloadClicked = { },
        bubbleBgColor = colorError,
    )
}
