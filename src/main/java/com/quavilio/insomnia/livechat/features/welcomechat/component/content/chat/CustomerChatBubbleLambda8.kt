/*
 * Previews the same customer chat bubble as CustomerChatBubblePreview1, but with showReply set to
 * true. The long primary text, null secondary text, long timestamp string and default customer
 * colors are unchanged.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * With showBackground = true the preview pane paints a background behind the bubble. Private
 * visibility limits use to this file and the tooling.
 */
@Preview(showBackground = true)
@Composable
private fun CustomerChatBubblePreview2() {
    // Without the remember<suspend (String) -> LinkMetadata> type argument, the lambda literal
    // would be an ordinary function. As written, every call yields one identical LinkMetadata for
    // any URL. onReplyClicked and onBubbleClicked do nothing and keep the same instances across
    // recompositions.
    CustomerChatBubble(
        message = "What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today?",
        replyMessage = null,
        time = "Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! ",
        showReply = true,
        backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
        linkColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
        // Mock provider that returns metadata for any URL
        previewWebLink = remember<suspend (String) -> LinkMetadata> {
            { _ ->
                LinkMetadata(
                    title = "Title 1",
                    description = "Description 1",
                    imageUrl = "https://www.google.com/search?q=x&rlz=1C5GCEA_enID1154ID1154&oq=x&gs_lcrp=EgZjaHJvbWUqDggAEEUYJxg7GIAEGIoFMg4IABBFGCcYOxiABBiKBTIGCAEQIxgnMgoIAhAAGLEDGIAEMhMIAxAuGIMBGMcBGLEDGNEDGIAEMgYIBBAAGAMyBggFEEUYPDIGCAYQRRg8MgYIBxBFGDzSAQg1ODA0ajBqN6gCALACAA&sourceid=chrome&ie=UTF-8",
                    url = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.theguardian.com%2Fus-news%2F2025%2Fmay%2F22%2Fginger-cats-mystery-solved&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAE"
                )
            }
        },
        onReplyClicked = remember { {} },
        onBubbleClicked = remember { {} }
    )
}
