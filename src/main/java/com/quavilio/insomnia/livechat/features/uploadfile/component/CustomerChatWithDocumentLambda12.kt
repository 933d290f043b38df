/*
 * Renders an outgoing document bubble in reply mode. The message body is a single word, while
 * replyMessage repeats one sentence many times, so the quoted reply text is far longer than the
 * message itself.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object CustomerChatWithDocumentLambda12 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // With isReplying true and a non-null replyMessage, both reply inputs are filled in. The
        // callbacks are remembered empty lambdas, so recompositions pass the same no-op instances
        // and taps on retry, cancel or reply have no effect.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau",
                time = "20.19",
                fileName = "CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = true
            ),
            isReplying = true,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = remember { { } },
            onCancelReplyClicked = remember { { } },
            onDownloadClicked = remember { { } },
            bubbleBgColor = colorError
        )
    }
}
