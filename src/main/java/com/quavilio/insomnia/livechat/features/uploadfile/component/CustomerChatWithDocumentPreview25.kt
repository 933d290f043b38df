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
    // isOnTop is not passed here, so the DocumentMessage default applies, while isDocument is set
    // to true.
    val pdfMessage = DocumentMessage(
        id = 1L,
        text = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
        text_tag = "20.19",
        fileName = "Example Company.pdf",
        bubble_color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        text_color = StyleConstants.DEFAULT_TEXT_COLOR,
        file_path = "document",
        isDocument = true
    )
    CustomerChatWithDocument(
        message = pdfMessage,
        showMessageBubbleTail = true,
        onDownloadClicked = {},
        onSave = {},
        onDelete = {},
        errorColor = colorError,
        replyMessage = null
    )
}
