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
    // isOnTop is not passed, so the DocumentMessage default applies alongside isLoading set to
    // false.
    val pdfMessage = DocumentMessage(
        chatId = 1L,
        message = "Atau",
        time = "20.19",
        fileName = "Example Company.pdf",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        messageType = "document",
        isLoading = false
    )
    CustomerChatWithDocument(
        document = pdfMessage,
        isReplying = false,
        onReplyClicked = {},
        onCancelReplyClicked = {},
        onDownloadClicked = {},
        bubbleBgColor = colorError,
        replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
    )
}
