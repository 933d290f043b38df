/*
 * Renders AgentChatBubbleWithDoc once with a fixed DocumentMessage that has empty text, a short
 * file name and the default agent bubble colors, passing null as the second argument.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object ComposableSingletonsAgentChatBubbleWithDocKt2 {

    @Composable
    fun invoke() {
        // The trailing flags are true, false, false; only these differ from the Kt19 data.
        val documentMessage = DocumentMessage(
            1L, "", "20.19", "CV.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document", null, true, false, false
        )
        // The three empty lambdas make every callback a no-op.
        AgentChatBubbleWithDoc(documentMessage, null, colorError, true, {}, {}, {})
    }
}
