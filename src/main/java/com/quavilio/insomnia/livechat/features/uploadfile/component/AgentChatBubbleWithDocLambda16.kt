/*
 * Composes one fixed agent document bubble from a DocumentMessage built with literal values,
 * passing it to AgentChatBubbleWithDoc with a null reply, clickable false and empty callbacks, so
 * every call draws the same bubble.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/** Sample content: edited document bubble with a long file name and no reply. */
internal object AgentChatBubbleWithDocLambda16 {

    @JvmName("invoke")
    @Composable
    operator fun invoke() {
        // Differs from the Lambda14 message only in the tenth argument, false here, and isDownloaded,
        // true here; the caption, time and file name are the same literals.
        val st1 = DocumentMessage(
            1L,
            "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            "20.19",
            "Example Trading Co - Example Trading Co - Example Trading Co.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document",
            null,
            false,
            false,
            isDownloaded = true
        )
        AgentChatBubbleWithDoc(
            document = st1,
            replyMessage = null,
            isReplying = false,
            bubbleBgColor = colorError,
            onDownloadClicked = {},
            onReplyClicked = {},
            onCancelReplyClicked = {},
        )
    }
}
