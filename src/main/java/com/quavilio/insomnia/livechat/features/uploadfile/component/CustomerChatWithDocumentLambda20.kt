/*
 * Renders CustomerChatWithDocument with the same long message text, long file name and long quoted
 * reply as the unread sample. Here isRead is true both inside the DocumentMessage and on the call
 * itself. Every argument is a literal or a constant, so what appears depends only on the called
 * composable.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample content: long read document message with a quoted reply
private object CustomerChatWithDocumentLambda20 {
    /**
     * The composable invoke operator lets the private object be called like a plain function from
     * inside composition.
     */
    @Composable
    operator fun invoke() {
        // The three callbacks do nothing, and remember keeps one instance of each per composition.
        // As in the other samples, bubbleBgColor is colorError.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Corp CV. Example Corp CV. Example Corp CV. Example Corp.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = true,
            ),
            isReplying = true,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError,
        )
    }
}
