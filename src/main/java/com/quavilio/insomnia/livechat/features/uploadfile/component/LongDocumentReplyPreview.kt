/*
 * Renders a document bubble with a long caption and a long quoted reply text. invoke builds one
 * DocumentMessage and passes it, with that quote, to CustomerChatWithDocument, and the callbacks
 * do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object LongDocumentReplyPreview {
    @Composable
    operator fun invoke() {
        // Unlike the non-reply variants, this DocumentMessage also sets hasMessageReplied = true,
        // while the file name stays short.
        val messageData = DocumentMessage(
            chatId = 1,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "CV. Contoh Karya.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            "document",
            isLoading = false,
            isError = true
        )
        // The composable gets hasMessageReplied = false even though document has it true. The
        // reply content arrives through replyMessage, a sentence repeated eight times with a
        // trailing space.
        CustomerChatWithDocument(
            document = messageData,
            isReplying = false,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
