/*
 * Renders a finished, customer-sent document with a long file name through
 * CustomerChatWithDocument, with no reply and inert callbacks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * This is the only one of these cases that sets isError explicitly.
 */
object CompleteDocumentWithLongNamePreview {
    /**
     * fileName is four copies of the same name joined by spaces before the .pdf extension, so it
     * is much longer than the short name used elsewhere. isReplying is false alongside isError
     * set to true.
     */
    val content: @Composable () -> Unit = {
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya." +
                        " Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Sample Works CV. Sample Works " +
                        "CV. Sample Works CV. Sample Works.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
                isError = true
            ),
            isReplying = false,
            replyMessage = null,
            onReplyClicked = {},
            onCancelReplyClicked = {},
            onDownloadClicked = {},
            bubbleBgColor = colorError
        )
    }
}
