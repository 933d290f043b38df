/*
 * Renders CustomerChatWithDocument with the long message text, long file name and long quoted
 * reply used elsewhere, and it is the only sample here that passes isError = true to
 * DocumentMessage. The other samples omit that argument, so they get whatever default
 * DocumentMessage declares. Both isRead flags are false and bubbleBgColor is colorError.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample content: failed long document message with a quoted reply
private object CustomerChatWithDocumentLambda23 {
    /**
     * The composable operator invoke builds every argument inline, so this sample depends on no
     * outside state or input.
     */
    @Composable
    operator fun invoke() {
        // The three no-op callbacks are remembered, which keeps one lambda instance each across
        // recompositions rather than allocating new ones every time.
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
                isError = true,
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
