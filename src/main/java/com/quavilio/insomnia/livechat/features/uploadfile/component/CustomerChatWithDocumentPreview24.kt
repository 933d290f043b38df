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
    // isLoading is false while isError is true, so the preview shows whatever layout
    // CustomerChatWithDocument picks for that pair of flags.
    val pdfMessage = DocumentMessage(
        chatId = 1L,
        message = "Atau",
        time = "20.19",
        fileName = "Example Company.pdf",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        messageType = "document",
        isLoading = false,
        isError = true
    )
    CustomerChatWithDocument(
        document = pdfMessage,
        isReplying = true,
        onReplyClicked = {},
        onCancelReplyClicked = {},
        onDownloadClicked = {},
        bubbleBgColor = colorError,
        replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
    )
}
