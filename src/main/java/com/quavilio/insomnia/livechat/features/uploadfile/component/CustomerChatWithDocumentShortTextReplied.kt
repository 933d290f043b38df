/*
 * Renders a document bubble whose caption is a single short word while a long reply is attached,
 * so the reply text is far wider than the message it belongs to. Nothing is marked as edited. The
 * callbacks are empty lambdas, so interaction has no effect.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentShortTextReplied {
    @JvmField
    val content: @Composable () -> Unit =
        @Composable {
            // Only the caption text differs from the long-text cases. The id, time, document name
            // and colours stay the same, so the cases can be compared side by side.
            val message =
                DocumentMessage(
                    chatId = 1,
                    message = "Atau",
                    time = "20.19",
                    fileName = "Contoh Perusahaan.pdf",
                    backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                    textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                    messageType = "document",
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
