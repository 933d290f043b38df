/*
 * Composes one fixed agent document bubble from a literal DocumentMessage and a single-literal
 * reply, and is the only one of these samples that passes clickable as true.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/** Sample content: clickable document bubble with a short caption and a reply. */
internal object AgentChatBubbleWithDocLambda18 {

    @JvmName("invoke")
    @Composable
    operator fun invoke() {
        // The caption is a single word and the file name is short, so the long reply is the only
        // lengthy text in this sample.
        val st1 = DocumentMessage(
            1L,
            "Atau",
            "20.19",
            "CV.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document",
            null,
            false,
            true,
            isDownloaded = false
        )
        // Even with clickable true, all three callbacks are empty lambdas, so a click triggers
        // nothing here.
        AgentChatBubbleWithDoc(
            document = st1,
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message " ,
            isReplying = true,
            bubbleBgColor = colorError,
            onDownloadClicked = {},
            onReplyClicked = {},
            onCancelReplyClicked = {},
        )
    }
}
