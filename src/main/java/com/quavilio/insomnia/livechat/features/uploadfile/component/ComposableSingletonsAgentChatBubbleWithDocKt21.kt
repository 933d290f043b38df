/*
 * Renders AgentChatBubbleWithDoc with the same long text and file name as Kt20. It changes the
 * trailing flags and fills the second argument with a long string instead of null.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object ComposableSingletonsAgentChatBubbleWithDocKt21 {

    @Composable
    fun invoke() {
        // The flags are false, false, true, the only variant here that sets the third flag.
        val documentMessage = DocumentMessage(
            1L, "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.", "20.19",
            "Acme Sample Corp - Acme Sample Corp - Acme Sample Corp.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document", null, false, false, true
        )
        // The second argument repeats one sentence and ends with a space. The other arguments
        // match Kt20, so any difference in output comes from this string and the flags.
        AgentChatBubbleWithDoc(
            documentMessage,
            "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            colorError, true, {}, {}, {}
        )
    }
}
