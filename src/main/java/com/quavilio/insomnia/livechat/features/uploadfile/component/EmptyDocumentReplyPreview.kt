/*
 * Renders a document bubble that has no caption text but carries a long quoted reply. invoke
 * builds one DocumentMessage and passes it, with the quote, to CustomerChatWithDocument.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object EmptyDocumentReplyPreview {
    @Composable
    operator fun invoke() {
        // This is the only variant that sets isLoading = true. It is an explicit argument,
        // not computed from message in this call, so an edit to either should keep the two in
        // agreement.
        val messageData = DocumentMessage(
            chatId = 1,
            message = "",
            time = "20.19",
            fileName = "CV. Contoh Karya.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            "document",
            isLoading = true
        )
        // The reply arrives only through replyMessage. isReplying is false here, and
        // document leaves its own flag at the default.
        CustomerChatWithDocument(
            document = messageData,
            isReplying = false,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
