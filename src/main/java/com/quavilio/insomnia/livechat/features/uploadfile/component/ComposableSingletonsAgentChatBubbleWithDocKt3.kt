/*
 * Renders a design-time preview of AgentChatBubbleWithDoc for a blank caption sent from the
 * non-agent side. It builds a fixed DocumentMessage and passes it with the error color, a label
 * and remembered callbacks.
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
internal object ComposableSingletonsAgentChatBubbleWithDocKt3 {

    /**
     * Agent doc bubble — preview with an empty caption and an attached file.
     */
    @Composable
    @Preview(showBackground = true)
    fun AgentChatBubbleWithDocPreviewWithBlankMessages() {
        // isAgent is false while isHeaderAgentVisible is true, and the message is empty, so this
        // sample pairs a header flag with no caption text.
        val item = DocumentMessage(
            id = 1L,
            message = "",
            time = "20.19",
            fileName = "CV.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            documentType = "document",
            isAgent = false,
            isReadVisible = false,
            isHeaderAgentVisible = true,
        )

        // These callbacks come from AgentDocPreviewCallback with 6, 7 and 8, rather than from the
        // provider used by the agent-side previews.
        AgentChatBubbleWithDoc(
            item = item,
            textReplyMessage = null,
            color = colorError,
            withLabel = true,
            onClickImageReplyChat = remember { AgentDocPreviewCallback(6) },
            onDismissReply = remember { AgentDocPreviewCallback(7) },
            onDownloadClick = remember { AgentDocPreviewCallback(8) },
        )
    }
}
