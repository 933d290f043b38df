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
                    id = 1,
                    text = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya. Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                    time = "20.19",
                    documentName = "Contoh Perusahaan.pdf",
                    chatColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                    textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                    avatarUrl = "document",
                )

            // A long reply string is passed while isReplied is false; whether that text appears is
            // decided inside CustomerChatWithDocument.
            CustomerChatWithDocument(
                chat = message,
                isReplied = false,
                replyChat = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
                onLongClick = {},
                onSendReply = {},
                onDocumentClick = {},
                errorColor = colorError,
            )
        }
}
