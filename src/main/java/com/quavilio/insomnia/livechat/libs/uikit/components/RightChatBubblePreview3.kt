/*
 * Renders one RightChatBubble with link metadata whose image address and link target differ.
 * Every argument is fixed, so the output never changes between calls, and the empty
 * onPreviewWebClicked and onBubbleClicked lambdas give taps no effect. Compared with
 * RightChatBubblePreview1, it changes only the use of a separate image address.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("FunctionName", "unused", "UnusedParameter")
internal object RightChatBubblePreview3 {
    @Composable
    fun Content() {
        // This value goes only to imageUrl; the url field gets a different literal, so the image
        // source and the link target are two separate addresses.
        val url = "https://www.google.com/search?q=x&rlz=1C5GCEA_enID1154ID1154&oq=x&gs_lcrp=EgZjaHJvbWUqDggAEEUYJxg7GIAEGIoFMg4IABBFGCcYOxiABBiKBTIGCAEQIxgnMgoIAhAAGLEDGIAEMhMIAxAuGIMBGMcBGLEDGNEDGIAEMgYIBBAAGAMyBggFEEUYPDIGCAYQRRg8MgYIBxBFGDzSAQg1ODA0ajBqN6gCALACAA&sourceid=chrome&ie=UTF-8"
        // The title and description are labelled 1, which matches RightChatBubblePreview4, the
        // other case that uses this pair of addresses.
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
