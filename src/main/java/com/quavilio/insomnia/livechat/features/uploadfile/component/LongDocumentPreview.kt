/*
 * Renders the same document bubble as the short variant, but the caption and the file name each
 * repeat their text several times to show the bubble with long content.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object LongDocumentPreview {
    @Composable
    operator fun invoke() {
        // Only message and fileName differ from ShortDocumentPreview. The id, time, colours, the
        // positional "document" argument and isLoading = false are identical.
        val messageData = DocumentMessage(
            chatId = 1,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "CV. Contoh Karya CV. Contoh Karya CV. Contoh Karya CV. Contoh Karya.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            "document",
            isLoading = false
        )
        // isReplying is true while replyMessage is null, the same pairing as the short
        // variant.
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
