/*
 * Renders AgentChatBubbleWithDoc with the longest fixed strings of the set: a full sentence in
 * message, a 58-character fileName and 216 characters of text. Calling the object runs
 * invoke, which holds no state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview4 {
    // jika dokumen memiliki teks | jika mengembalikan teks
    @Composable
    operator fun invoke() {
        // Both a document message and a text are passed here, which is the case the comment above
        // names. isLoading and isDownloaded are false, the copy button is on, and all three callbacks
        // do nothing.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Sample Works - CV. Sample Works - CV. Sample Works.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = false,
                isDownloaded = false,
            ), replyMessage = "This is a reply message ".repeat(9),
            bubbleBgColor = colorError,
            isReplying = true,
            onDownloadClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { }
        )
    }
}
