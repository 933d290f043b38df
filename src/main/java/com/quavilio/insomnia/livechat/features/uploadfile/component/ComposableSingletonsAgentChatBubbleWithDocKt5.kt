/*
 * Renders a design-time preview of AgentChatBubbleWithDoc for a one-word caption with a short file
 * name. It builds a fixed DocumentMessage and passes it with the error color, a label and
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
internal object ComposableSingletonsAgentChatBubbleWithDocKt5 {

    /**
     * Agent doc bubble — short caption with an attached file, no read indicator.
     */
    @Composable
    @Preview(showBackground = true)
    fun AgentChatBubbleWithDocPreviewWithMessages2() {
        // The flags match the blank-caption preview, with isAgent false and the header shown, so
        // the caption is the only field that differs between the two samples.
        val item = DocumentMessage(
            id = 1L,
            message = "Atau",
            time = "20.19",
            fileName = "CV.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            documentType = "document",
            isAgent = false,
            isReadVisible = false,
            isHeaderAgentVisible = true,
        )

        // textReplyMessage is null, so no reply text is passed, and the callbacks use 12, 13 and
        // 14 and are kept by remember across recomposition.
        AgentChatBubbleWithDoc(
            item = item,
            textReplyMessage = null,
            color = colorError,
            withLabel = true,
            onClickImageReplyChat = remember { AgentDocPreviewCallback(12) },
            onDismissReply = remember { AgentDocPreviewCallback(13) },
            onDownloadClick = remember { AgentDocPreviewCallback(14) },
        )
    }
}
