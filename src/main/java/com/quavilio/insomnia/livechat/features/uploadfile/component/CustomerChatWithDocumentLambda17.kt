/*
 * Renders CustomerChatWithDocument with fixed values: the same long message and long PDF file name
 * as CustomerChatWithDocumentLambda15, status true, isReplying false and no reply text.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentLambda17 {
    @Composable
    fun Invoke() {
        // Only replyMessage differs from CustomerChatWithDocumentLambda15, being null here.
        // isCustomer is omitted, so DocumentMessage uses its own default. The handlers are empty
        // remembered lambdas that do nothing on tap.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "Sample Company Sample Company Sample Company Sample Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = true
            ),
            isReplying = false,
            replyMessage = null,
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
