/*
 * Renders a document bubble with the long caption, the edited mark and a long reply all at once.
 * It keeps the short document name, so only caption length and the two flags vary against the
 * other cases. The composable builds its own DocumentMessage and hands it to
 * CustomerChatWithDocument with empty callbacks and the shared error colour.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentLongTextRepliedEdited {
    @JvmField
    val content: @Composable () -> Unit =
        @Composable {
            // isLoading is set explicitly here; the cases that leave it out get the DocumentMessage
            // default instead.
            val message =
                DocumentMessage(
                    chatId = 1,
                    message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                    time = "20.19",
                    fileName = "Contoh Perusahaan.pdf",
                    backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                    textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                    messageType = "document",
                    isLoading = true,
                )

            CustomerChatWithDocument(
                document = message,
                isReplying = true,
                replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
                onReplyClicked = {},
                onCancelReplyClicked = {},
                onDownloadClicked = {},
                bubbleBgColor = colorError,
            )
        }
}
