/*
 * Renders CustomerChatWithDocument in the Compose preview pane for a document the customer sent
 * that carries a text reply. It builds one fixed DocumentMessage and passes it with reply text,
 * empty callbacks and the colorError theme color as background, so the layout can be checked
 * without a running chat.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
fun CustomerChatWithDocumentReplyPreview() {
    // The sample is marked as a customer message with an empty message, so only the
    // document name and time carry text.
    val message = DocumentMessage(
        chatId = 1,
        message = "",
        time = "20.19",
        fileName = "CV. Example Works.pdf",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        messageType = "document",
        isLoading = true
    )

    // isReplying is true with a replyMessage of one sentence repeated eight times, long enough to
    // check wrapping; the callbacks are empty, so taps in the preview do nothing.
    CustomerChatWithDocument(
        document = message,
        isReplying = true,
        replyMessage = "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi " +
                "Ini adalah balasan chat yang tadi ",
        onReplyClicked = {},
        onCancelReplyClicked = {},
        onDownloadClicked = {},
        bubbleBgColor = colorError
    )
}
