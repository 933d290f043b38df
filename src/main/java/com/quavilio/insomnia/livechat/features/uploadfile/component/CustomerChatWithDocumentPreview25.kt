/*
 * Previews CustomerChatWithDocument with a long caption, a bubble tail and no reply quote, so the
 * wrapping of multi-line message text can be checked against a fixed DocumentMessage.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun CustomerChatWithDocumentPreview25() {
    // isOnTop is not passed here, so the DocumentMessage default applies, while isLoading is set
    // to true.
    val pdfMessage = DocumentMessage(
        chatId = 1L,
        message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
        time = "20.19",
        fileName = "Example Company.pdf",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        messageType = "document",
        isLoading = true
    )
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
