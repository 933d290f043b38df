/*
 * Draws one RightChatBubble with no reply text. As in RightChatBubblePreview3, the link metadata
 * keeps separate image and target addresses, and the message text is the same fixed greeting used
 * by every other case. Both callbacks are empty lambdas.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * FunctionName and UnusedParameter cover the capitalised Content name and the unread url parameter
 * of onPreviewWebClicked.
 */
@Suppress("FunctionName", "unused", "UnusedParameter")
internal object RightChatBubblePreview4 {
    @Composable
    fun Content() {
        // This value feeds only imageUrl; the url field gets its own literal inside LinkMetadata.
        val url = "https://www.google.com/search?q=x&rlz=1C5GCEA_enID1154ID1154&oq=x&gs_lcrp=EgZjaHJvbWUqDggAEEUYJxg7GIAEGIoFMg4IABBFGCcYOxiABBiKBTIGCAEQIxgnMgoIAhAAGLEDGIAEMhMIAxAuGIMBGMcBGLEDGNEDGIAEMgYIBBAAGAMyBggFEEUYPDIGCAYQRRg8MgYIBxBFGDzSAQg1ODA0ajBqN6gCALACAA&sourceid=chrome&ie=UTF-8"
        // All arguments are the same as in RightChatBubblePreview3.
        RightChatBubble(
            message = buildAnnotatedString {
                append("Some text")
            },
            replyText = null,
            messageUiState = MessageUiState(
                message = "Selamat siang kak!",
                linkMetadata = LinkMetadata(
                    title = "Title 1",
                    description = "Description 1",
                    imageUrl = url,
                    url = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.theguardian.com%2Fus-news%2F2025%2Fmay%2F22%2Fginger-cats-mystery-solved&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAE"
                )
            ),
            isTail = false,
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            onPreviewWebClicked = { url: String ->
            },
            onBubbleClicked = {
            },
        )
    }
}
