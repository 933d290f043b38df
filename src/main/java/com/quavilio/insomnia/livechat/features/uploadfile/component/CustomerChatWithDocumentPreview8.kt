/*
 * Previews the document bubble with isError set to true and isReplying false. The caption is empty
 * and the quoted reply is long, giving a view of an expired document with no timestamp under a
 * long quote.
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
private fun CustomerChatWithDocumentPreview8() {
    MaterialTheme {
        // This is the only variant that sets isError. It also turns isReplying off, so both flags
        // change together. To see the expired state alone, isReplying would need to be set back to
        // true. isLoading stays false, so an expired view is not mixed with an in-progress one.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "",
                time = "20.19",
                fileName = "Contoh Jaya Abadi.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
                isError = true
            ),
            isReplying = false,
            onReplyClicked = {},
            onCancelReplyClicked = {},
            onDownloadClicked = {},
            bubbleBgColor = colorError,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
        )
    }
}
