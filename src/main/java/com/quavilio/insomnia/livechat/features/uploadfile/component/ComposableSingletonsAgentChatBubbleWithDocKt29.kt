/*
 * Renders a design-time preview of AgentChatBubbleWithDoc for a file sent with no caption. The
 * hard-coded DocumentMessage goes to the bubble together with the error color, withLabel false and
 * remembered callbacks.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Previews for [AgentChatBubbleWithDoc].
 */
internal object ComposableSingletonsAgentChatBubbleWithDocKt29 {

    /**
     * Agent doc bubble — attachment only, no caption, no label.
     */
    @Composable
    @Preview(showBackground = true)
    fun AgentChatBubbleWithDocPreviewWithNoMessages2() {
        // The message string is empty and the file name is short, with isAgent true and both
        // visibility flags false.
        val item = DocumentMessage(
            id = 1L,
            message = "",
            time = "20.19",
            fileName = "CV.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            documentType = "document",
            isAgent = true,
            isReadVisible = false,
            isHeaderAgentVisible = false
        )

        // withLabel is false here, unlike the captioned agent preview, and the callbacks use 24 to
        // 26 and are remembered so recomposition reuses them.
        AgentChatBubbleWithDoc(
            item = item,
            textReplyMessage = null,
            color = colorError,
            withLabel = false,
            onClickImageReplyChat = remember { AgentDocSingletonProviderB(24) },
            onDismissReply = remember { AgentDocSingletonProviderB(25) },
            onDownloadClick = remember { AgentDocSingletonProviderB(26) },
        )
    }
}
