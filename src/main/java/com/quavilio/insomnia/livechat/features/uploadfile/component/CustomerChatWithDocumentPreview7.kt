/*
 * Previews CustomerChatWithDocument with an empty caption and a non-null, very long replyMessage
 * string. This shows a quoted reply above a document that has no accompanying text. Loading is off
 * and the time is shown, so only the reply quote and the missing caption set this case apart.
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
private fun CustomerChatWithDocumentPreview7() {
    MaterialTheme {
        // replyMessage is the same sentence repeated eight times across four concatenated literals. It
        // is long enough to test how the quoted area wraps or clips. The caption-only variants
        // pass null here instead.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "",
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
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi "
        )
    }
}
