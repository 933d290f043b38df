/*
 * Shows the document bubble with a one-word caption and isLoading set to true. This gives the
 * in-progress state of CustomerChatWithDocument with the time shown and no quoted reply.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CustomerChatWithDocumentPreview6() {
    MaterialTheme {
        // Compared with the long-caption variant, only msg.message and msg.isLoading change. The
        // id, time, fileName, container colour and the empty onReplyClicked, onCancelReplyClicked and
        // onDownloadClicked lambdas stay the same, so any visual difference comes from those two
        // fields.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau",
                time = "20.19",
                fileName = "Contoh Jaya Abadi.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = true
            ),
            isReplying = true,
            onReplyClicked = {},
            onCancelReplyClicked = {},
            onDownloadClicked = {},
            bubbleBgColor = colorError,
            replyMessage = null
        )
    }
}
