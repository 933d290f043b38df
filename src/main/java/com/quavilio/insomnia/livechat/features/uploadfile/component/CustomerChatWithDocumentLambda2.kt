/*
 * Renders one CustomerChatWithDocument with fixed sample values: a DocumentMessage whose message
 * text and file name are both long, an unread state on the message and on the call, and a long
 * quoted reply. The object is private, holds no state and takes no input, because its single
 * invoke builds every argument inline from literals and shared constants.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample content: long document message with a quoted reply
private object CustomerChatWithDocumentLambda2 {
    /**
     * As an operator invoke on an object, this is called like a function, and being composable it
     * can only run inside composition.
     */
    @Composable
    operator fun invoke() {
        // Each no-op handler is wrapped in remember, so recompositions reuse the same lambda
        // instances instead of passing fresh ones.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Corp CV. Example Corp CV. Example Corp CV. Example Corp.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
            ),
            isReplying = false,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError,
        )
    }
}
