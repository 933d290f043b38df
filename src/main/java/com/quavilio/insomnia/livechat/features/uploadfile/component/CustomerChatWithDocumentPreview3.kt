/*
 * Previews CustomerChatWithDocument with an empty caption, a long reply quote and a bubble tail.
 * It uses fixed message data and callbacks that do nothing, and only the Compose tooling invokes
 * it.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun CustomerChatWithDocumentPreview3() {
    val pdfMessage = DocumentMessage(
        chatId = 1L,
        message = "",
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
