/*
 * Renders a document bubble with both a long caption and a long file name. It is built as one
 * DocumentMessage and handed to CustomerChatWithDocument with no-op callbacks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object LongDocumentErrorPreview {
    @Composable
    operator fun invoke() {
        // The data is the same as LongDocumentPreview, except that hasMessageReplied = true is
        // also set on the message itself.
        val messageData = DocumentMessage(
            chatId = 1,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "CV. Contoh Karya CV. Contoh Karya CV. Contoh Karya CV. Contoh Karya.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            "document",
            isLoading = false,
            isError = true
        )
        // Here the composable's hasMessageReplied is also true, with no replyMessage.
        // bubbleBgColor is colorError, as in every sibling preview.
        CustomerChatWithDocument(
            document = messageData,
            isReplying = true,
            replyMessage = null,
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
