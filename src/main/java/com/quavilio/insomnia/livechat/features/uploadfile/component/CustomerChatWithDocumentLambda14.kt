/*
 * Renders an outgoing document bubble with a long repeated file name and a long body. isReplying is
 * set to true while replyMessage is null, showing how CustomerChatWithDocument is called when reply
 * mode is requested without any quoted text.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Private singleton implementing a composable no-argument function; it holds no state, and every
 * call emits the same bubble.
 */
private object CustomerChatWithDocumentLambda14 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The sender side comes from isLoading = true on the message, while the reply inputs are
        // passed separately as isReplying and replyMessage. The callbacks are remembered no-ops and the
        // color is colorError.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company CV. Example Company CV. Example Company CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = true
            ),
            isReplying = true,
            replyMessage = null,
            onReplyClicked = remember { { } },
            onCancelReplyClicked = remember { { } },
            onDownloadClicked = remember { { } },
            bubbleBgColor = colorError
        )
    }
}
