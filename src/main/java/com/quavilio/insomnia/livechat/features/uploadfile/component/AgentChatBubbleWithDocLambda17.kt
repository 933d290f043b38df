/*
 * Composes one fixed agent document bubble from the same edited DocumentMessage literals as the
 * Lambda16 sample, but passes AgentChatBubbleWithDoc a long reply string instead of null.
 * Callbacks are empty lambdas and clickable is false, so taps change nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/** Sample content: edited document bubble with a long file name and a reply. */
internal object AgentChatBubbleWithDocLambda17 {

    @JvmName("invoke")
    @Composable
    operator fun invoke() {
        // Every positional value matches the Lambda16 message, so only the reply argument below
        // makes this sample differ.
        val st1 = DocumentMessage(
            1L,
            "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            "20.19",
            "Example Trading Co - Example Trading Co - Example Trading Co.pdf",
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            "document",
            null,
            false,
            false,
            isDownloaded = true
        )
        // The two literals joined with + form one reply string that repeats the phrase nine times
        // and ends with a trailing space.
        AgentChatBubbleWithDoc(
            document = st1,
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message " +
                    "This is a reply message This is a reply message This is a reply message This is a reply message ",
            isReplying = false,
            bubbleBgColor = colorError,
            onDownloadClicked = {},
            onReplyClicked = {},
            onCancelReplyClicked = {},
        )
    }
}
