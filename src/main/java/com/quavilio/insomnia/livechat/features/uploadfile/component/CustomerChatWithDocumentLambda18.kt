/*
 * Renders CustomerChatWithDocument with a one-word message, a long replyMessage, status false,
 * isError true and isReplying false. Invoke holds no state, and each handler is an empty lambda
 * kept by remember, so recomposition passes the same instance.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentLambda18 {
    @Composable
    fun Invoke() {
        // The message is only "Atau", while the reply text repeats one sentence eight times and
        // ends with a trailing space. The reply is therefore far longer than the message body it
        // is passed with.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau",
                time = "20.19",
                fileName = "Sample Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
                isError = true
            ),
            isReplying = false,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
