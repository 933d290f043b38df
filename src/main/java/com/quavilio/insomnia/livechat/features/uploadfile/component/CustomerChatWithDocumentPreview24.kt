/*
 * Renders CustomerChatWithDocument in the Compose preview pane with a one-word caption, a bubble
 * tail and a long reply quote. It uses a fixed DocumentMessage and callbacks that do nothing. The
 * function is private, so only the preview tooling calls it and nothing else depends on it.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun CustomerChatWithDocumentPreview24() {
    // isDocument is false while isOnTop is true, so the preview shows whatever layout
    // CustomerChatWithDocument picks for that pair of flags.
    val pdfMessage = DocumentMessage(
        id = 1L,
        text = "Atau",
        text_tag = "20.19",
        fileName = "Example Company.pdf",
        bubble_color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        text_color = StyleConstants.DEFAULT_TEXT_COLOR,
        file_path = "document",
        isDocument = false,
        isOnTop = true
    )
    CustomerChatWithDocument(
        message = pdfMessage,
        showMessageBubbleTail = true,
        onDownloadClicked = {},
        onSave = {},
        onDelete = {},
        errorColor = colorError,
        replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
    )
}
