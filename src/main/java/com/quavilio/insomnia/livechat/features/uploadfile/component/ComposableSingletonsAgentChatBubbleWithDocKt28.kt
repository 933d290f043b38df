/*
 * Renders one design-time preview of AgentChatBubbleWithDoc. It builds a hard-coded
 * DocumentMessage, then hands it to the bubble with a fixed color, a label flag and callbacks, so
 * the bubble can be checked without chat data or a running screen.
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
internal object ComposableSingletonsAgentChatBubbleWithDocKt28 {

    /**
     * Agent doc bubble — with a caption message, file attached, and label.
     */
    @Composable
    @Preview(showBackground = true)
    fun AgentChatBubbleWithDocPreviewWithMessageAndMessages() {
        // Agent-side sample with a long caption and a long file name, with the read marker and the
        // agent header both switched off.
        val item = DocumentMessage(
            id = 1L,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "Example Company - Example Company - Example Company.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            documentType = "document",
            isAgent = true,
            isReadVisible = false,
            isHeaderAgentVisible = false
        )

        // Each callback is wrapped in remember, so the same instance survives recomposition, and
        // 21, 22 and 23 give the three slots their own arguments.
        AgentChatBubbleWithDoc(
            item = item,
            textReplyMessage = null,
            color = colorError,
            withLabel = true,
            onClickImageReplyChat = remember { AgentDocSingletonProviderB(21) },
            onDismissReply = remember { AgentDocSingletonProviderB(22) },
            onDownloadClick = remember { AgentDocSingletonProviderB(23) },
        )
    }
}
