/*
 * Renders an incoming document bubble whose file name repeats the same company name four times
 * before the .pdf extension. This pairs a long file name with a long body text and no reply quote.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object CustomerChatWithDocumentLambda13 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // onReplyClicked, onCancelReplyClicked and onDownloadClicked are wrapped in remember, so every recomposition passes the
        // same no-op instances and color stays colorError.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company CV. Example Company CV. Example Company CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false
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
