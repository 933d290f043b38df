/*
 * Renders a customer-sent document that is still loading, with the long reply attached, through
 * CustomerChatWithDocument. It mirrors the loading agent case except that isLoading is false, so the
 * sender flag is the only input that separates the two.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Like the other cases, it exposes a single stored composable lambda rather than a function.
 */
object LoadingDocumentWithReplyPreview {
    /**
     * onReplyClicked, onCancelReplyClicked and onForward are all empty lambdas, so interactions have no effect.
     * isComplete keeps DocumentMessage's default.
     */
    val content: @Composable () -> Unit = {
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya." +
                        " Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Sample Works.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
            ),
            isReplying = true,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = { },
            onCancelReplyClicked = {},
            onDownloadClicked ={},
            bubbleBgColor = colorError
        )
    }
}
