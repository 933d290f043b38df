/*
 * Renders CustomerChatWithDocument with an incoming document message, a long body, a short file
 * name, no reply quote and no-op callbacks. isSelected is left out, so whatever default
 * DocumentMessage declares for it applies.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Private singleton implementing a composable function type; invoking it emits the bubble and
 * returns nothing.
 */
private object CustomerChatWithDocumentLambda11 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The body text repeats the same two sentences twice, which pairs a long body with a short
        // file name.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company.pdf",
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
