/*
 * Previews CustomerChatWithDocument with a one-word caption and a long reply quote but with the
 * bubble tail switched off. It uses fixed data and callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun CustomerChatWithDocumentPreview4() {
    // isOnTop is not passed, so the DocumentMessage default applies alongside isDocument set to
    // false.
    val pdfMessage = DocumentMessage(
        id = 1L,
        text = "Atau",
        text_tag = "20.19",
        fileName = "Example Company.pdf",
        bubble_color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        text_color = StyleConstants.DEFAULT_TEXT_COLOR,
        file_path = "document",
        isDocument = false
    )
    CustomerChatWithDocument(
        message = pdfMessage,
        showMessageBubbleTail = false,
        onDownloadClicked = {},
        onSave = {},
        onDelete = {},
        errorColor = colorError,
        replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
    )
}
