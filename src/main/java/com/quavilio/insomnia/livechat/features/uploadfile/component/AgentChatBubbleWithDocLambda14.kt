/*
 * Composes one fixed agent document bubble: a DocumentMessage built from literals goes to
 * AgentChatBubbleWithDoc with a long reply and no-op callbacks, so every call draws the same
 * bubble.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/** Sample content: document bubble with a long caption, a long file name and a reply. */
internal object AgentChatBubbleWithDocLambda14 {

    @JvmName("invoke")
    @Composable
    operator fun invoke() {
        // Only isDownloaded is named, and the rest bind by position, so swapping two same-typed
        // literals, such as two strings or the booleans, still compiles but changes the sample.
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
            true,
            isDownloaded = false
        )
        // The two reply literals joined with + form one string holding the phrase nine times, and
        // the empty lambdas make every tap do nothing.
        AgentChatBubbleWithDoc(
            document = st1,
            isReplying = false,
            bubbleBgColor = colorError,
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message " +
                    "This is a reply message This is a reply message This is a reply message This is a reply message ",
            onDownloadClicked = {},
            onReplyClicked = {},
            onCancelReplyClicked = {},
        )
    }
}
