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
        // onRetry, onCancel and onReply are wrapped in remember, so every recomposition passes the
        // same no-op instances and color stays colorError.
        CustomerChatWithDocument(
            message = DocumentMessage(
                id = 1,
                text = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                date = "20.19",
                fileName = "CV. Example Company CV. Example Company CV. Example Company CV. Example Company.pdf",
                primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                type = "document",
                isOutgoing = false
            ),
            isReply = false,
            replyText = null,
            onRetry = remember { { } },
            onCancel = remember { { } },
            onReply = remember { { } },
            color = colorError
        )
    }
}
