/*
 * Renders a design-time preview of AgentChatBubbleWithDoc that supplies reply text alongside a
 * short caption and a long file name. The fixed DocumentMessage and the reply string go into one
 * bubble call with the error color, a label and remembered callbacks, and the preview shares no
 * state with the others.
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
internal object ComposableSingletonsAgentChatBubbleWithDocKt4 {

    /**
     * Agent doc bubble with message, file attached, and a reply quote shown.
     */
    @Composable
    @Preview(showBackground = true)
    fun AgentChatBubbleWithDocPreviewWithMessagesAndReply2() {
        // This is the only preview here with isReadVisible true, and both isAgent and the header
        // flag are false.
        val item = DocumentMessage(
            id = 1L,
            message = "Me",
            time = "20.19",
            fileName = "Example Company - Example Company - Example Company.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            documentType = "document",
            isAgent = false,
            isReadVisible = true,
            isHeaderAgentVisible = false,
        )

        // The reply is one sentence repeated nine times with a trailing space, so the preview
        // exercises long reply text, and the callbacks take 9 to 11.
        AgentChatBubbleWithDoc(
            item = item,
            textReplyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            color = colorError,
            withLabel = true,
            onClickImageReplyChat = remember { AgentDocPreviewCallback(9) },
            onDismissReply = remember { AgentDocPreviewCallback(10) },
            onDownloadClick = remember { AgentDocPreviewCallback(11) },
        )
    }
}
