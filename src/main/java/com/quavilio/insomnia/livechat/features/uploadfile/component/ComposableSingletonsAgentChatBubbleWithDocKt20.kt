/*
 * Renders AgentChatBubbleWithDoc once with a fixed DocumentMessage whose text is a full sentence
 * and whose file name is far longer than the CV.pdf variants, so the bubble gets longer content.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object ComposableSingletonsAgentChatBubbleWithDocKt20 {

    @Composable
    fun invoke() {
        // Apart from the text and the file name, every field matches Kt19, including the flags
        // false, true, false.
        val documentMessage = DocumentMessage(
            1L, "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.", "20.19",
            "Acme Sample Corp - Acme Sample Corp - Acme Sample Corp.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document", null, false, true, false
        )
        // The arguments match Kt19: null second argument, colorError, true and three no-op
        // handlers.
        AgentChatBubbleWithDoc(documentMessage, null, colorError, true, {}, {}, {})
    }
}
