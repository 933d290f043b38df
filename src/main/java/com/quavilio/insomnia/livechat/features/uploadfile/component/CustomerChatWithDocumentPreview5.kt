/*
 * Renders CustomerChatWithDocument in the Compose preview pane with a document message that
 * carries a long two-sentence caption, a visible time, no quoted reply and isLoading false. This
 * gives the settled bubble with wrapped caption text. Every callback is an empty lambda, so taps
 * in the preview do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * showSystemUi draws the device frame around the content, and showBackground paints a backdrop
 * behind it, so the bubble is not shown on a transparent canvas.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CustomerChatWithDocumentPreview5() {
    MaterialTheme {
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "Contoh Jaya Abadi.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false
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
