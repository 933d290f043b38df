/*
 * Renders a document bubble that stretches every variable part at once: a long caption, a document
 * name long enough to wrap, the edited mark and a reply. The DocumentMessage is a plain local
 * value with no remember, so it is rebuilt on each recomposition. All three callbacks are empty,
 * so nothing reacts to input.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentLongNameRepliedEdited {
    @JvmField
    val content: @Composable () -> Unit =
        @Composable {
            // The document name is joined from four pieces into one 75-character string: three
            // copies of the 18-character "Contoh Perusahaan " plus the 21-character final piece,
            // with a single .pdf extension at its end.
            val message =
                DocumentMessage(
                    chatId = 1,
                    message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                    time = "20.19",
                    fileName = "Contoh Perusahaan " +
                        "Contoh Perusahaan " +
                        "Contoh Perusahaan " +
                        "Contoh Perusahaan.pdf",
                    backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                    textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                    messageType = "document",
                    isLoading = true,
                )

            // isReplying is true and replyMessage is non-null, the same pairing the other replied
            // cases use.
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
