/*
 * Renders the agent-sent document with a reply through CustomerChatWithDocument, matching the
 * finished agent case except that isReplying is true. The DocumentMessage, time value and reply
 * text are identical to that case, so any visible difference between the two comes only from the
 * loading flag.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The content val is a single stored lambda, so every read returns the same instance.
 */
object LoadingAgentDocumentWithReplyPreview {
    /**
     * All three callbacks are empty. replyMessage is one phrase repeated eight times, which makes
     * it far longer than the document message.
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
            isReplying = true,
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
