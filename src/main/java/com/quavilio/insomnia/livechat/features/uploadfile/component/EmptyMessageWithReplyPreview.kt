/*
 * Builds a sample document bubble with empty text, isLoading set and isReplying true, but with a null
 * replyMessage, to view CustomerChatWithDocument in that state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun EmptyMessageWithReplyPreview() {
    // Differs from EmptyMessagePreview only by isReplying = true, and from AtauWithReplyPreview only
    // by the empty text, so each pair of these three samples changes one input.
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
        onReplyClicked = { },
        isReplying = true,
        replyMessage = null,
        onCancelReplyClicked = { },
        onDownloadClicked = { },
        bubbleBgColor = colorError,
    )
}
