/*
 * Builds a DocumentMessage from literals and composes it through AgentChatBubbleWithDoc with
 * clickable false and no-op callbacks; nothing depends on state, so each call renders identically.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/** Sample content: document bubble without caption and without a reply. */
internal object AgentChatBubbleWithDocLambda15 {

    /**
     * JvmName fixes the JVM method name as invoke, and operator lets callers compose the sample by
     * writing AgentChatBubbleWithDocLambda15().
     */
    @JvmName("invoke")
    @Composable
    operator fun invoke() {
        // The tenth argument is false, as in the Lambda16 and Lambda17 samples, while Lambda14 and
        // Lambda18 pass true.
        val st1 = DocumentMessage(
            1L,
            "",
            "20.19",
            "CV.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document",
            null,
            false,
            false,
            isDownloaded = false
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
