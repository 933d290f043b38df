/*
 * Supplies a finished, agent-sent document message with a reply attached, as a composable lambda
 * that renders CustomerChatWithDocument. Every callback is an empty lambda, so preview, reply and
 * forward actions do nothing here, and bubbleBgColor comes from the shared theme value colorError.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Because the lambda lives in an object, every caller reads the same single instance.
 */
object AgentDocumentWithReplyPreview {
    /**
     * isLoading is true and isReplying is false, the pair the loading agent case flips. isComplete
     * keeps its default in DocumentMessage.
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
                isLoading = true,
            ),
            isReplying = false,
            replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi " +
                    "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
            onReplyClicked = {},
            onCancelReplyClicked = {},
            onDownloadClicked = {},
            bubbleBgColor = colorError
        )
    }
}
