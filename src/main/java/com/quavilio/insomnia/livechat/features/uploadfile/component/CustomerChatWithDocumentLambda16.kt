/*
 * Renders CustomerChatWithDocument with fixed values: a short PDF file name, status false,
 * isError true, isReplying true and a null replyMessage. Invoke takes no arguments and keeps no
 * state apart from the remembered handlers.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentLambda16 {
    @Composable
    fun Invoke() {
        // isReplying is true while replyMessage is null, a pairing no other object here passes.
        // isError is set explicitly, so DocumentMessage's default for it is not used.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "Sample Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
                isError = true
            ),
            isReplying = true,
            replyMessage = null,
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
