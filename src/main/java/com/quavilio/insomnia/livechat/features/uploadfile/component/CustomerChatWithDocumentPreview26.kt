/*
 * Previews CustomerChatWithDocument with an empty caption, a bubble tail and no reply quote. It
 * uses a fixed DocumentMessage and empty callbacks, so taps do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun CustomerChatWithDocumentPreview26() {
    val pdfMessage = DocumentMessage(
        chatId = 1L,
        message = "",
        time = "20.19",
        fileName = "Example Company.pdf",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        messageType = "document",
        isLoading = true
    )
    // The download, save and delete callbacks are empty lambdas, so tapping them has no effect in
    // the preview.
    CustomerChatWithDocument(
        document = pdfMessage,
        isReplying = true,
        onReplyClicked = {},
        onCancelReplyClicked = {},
        onDownloadClicked = {},
        bubbleBgColor = colorError,
        replyMessage = null
    )
}
