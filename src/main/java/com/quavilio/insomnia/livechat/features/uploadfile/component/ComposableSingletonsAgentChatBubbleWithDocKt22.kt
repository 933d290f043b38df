/*
 * Renders AgentChatBubbleWithDoc with a one-word text and a short file name, and is the only
 * variant that passes false as the fourth argument.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object ComposableSingletonsAgentChatBubbleWithDocKt22 {

    @Composable
    fun invoke() {
        // This data matches Kt19 except the text, which is one word instead of empty.
        val documentMessage = DocumentMessage(
            1L, "Atau", "20.19", "CV.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document", null, false, true, false
        )
        // The false flag here is the only argument that differs from Kt19.
        AgentChatBubbleWithDoc(documentMessage, null, colorError, false, {}, {}, {})
    }
}
