/*
 * Renders one fixed customer document bubble with a long two-sentence caption and no edit mark, so
 * wrapped caption text can be checked. The message is built inside the composable and passed
 * straight to CustomerChatWithDocument. Every callback is an empty lambda, so taps, long presses
 * and reply sends do nothing, and the result is purely visual.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentLongText {
    @JvmField
    val content: @Composable () -> Unit =
        @Composable {
            val message =
                DocumentMessage(
                    chatId = 1,
                    message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                    time = "20.19",
                    fileName = "Contoh Perusahaan.pdf",
                    backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                    textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                    messageType = "document",
                )

            // A long reply string is passed while isReplying is false; whether that text appears is
            // decided inside CustomerChatWithDocument.
            CustomerChatWithDocument(
                document = message,
                isReplying = false,
                replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
                onReplyClicked = {},
                onCancelReplyClicked = {},
                onDownloadClicked = {},
                bubbleBgColor = colorError,
            )
        }
}
