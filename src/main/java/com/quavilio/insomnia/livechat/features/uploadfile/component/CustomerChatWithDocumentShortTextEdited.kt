/*
 * Renders a short, edited document bubble with no reply, the smallest of these cases. The message
 * is a local value passed to CustomerChatWithDocument together with empty callbacks, so the bubble
 * can be shown without any chat state behind it.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object CustomerChatWithDocumentShortTextEdited {
    @JvmField
    val content: @Composable () -> Unit =
        @Composable {
            val message =
                DocumentMessage(
                    chatId = 1,
                    message = "Atau",
                    time = "20.19",
                    fileName = "Contoh Perusahaan.pdf",
                    backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                    textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                    messageType = "document",
                    isLoading = true,
                )

            // replyMessage is null and isReplying is false, so no reply text is given at all, unlike
            // the other cases, which always pass a string.
            CustomerChatWithDocument(
                document = message,
                isReplying = false,
                replyMessage = null,
                onReplyClicked = {},
                onCancelReplyClicked = {},
                onDownloadClicked = {},
                bubbleBgColor = colorError,
            )
        }
}
