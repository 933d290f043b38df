/*
 * Renders CustomerChatWithDocument once with a fixed incoming document message marked as selected,
 * no reply quote, inert callbacks and colorError as its color. The object is a private singleton
 * implementing a composable no-argument function, so it can be used wherever a @Composable () ->
 * Unit is expected.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object CustomerChatWithDocumentLambda10 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // remember keeps each empty callback as the same instance across recompositions, so the
        // call always receives unchanged lambdas and retry, cancel and reply actions do nothing.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
                isError = true
            ),
            isReplying = false,
            replyMessage = null,
            onReplyClicked = remember { { } },
            onCancelReplyClicked = remember { { } },
            onDownloadClicked = remember { { } },
            bubbleBgColor = colorError
        )
    }
}
