/*
 * Shows a customer chat bubble in the Compose preview with fixed inputs. It passes a long repeated
 * primary message, no secondary text, a long repeated timestamp string, a hidden avatar and the
 * default customer bubble and text colors. The link callbacks are supplied by lambdas defined
 * right here.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * showBackground draws a background behind the bubble in the preview pane. The function is
 * private, so it can be reached only from this file and by the preview tooling.
 */
@Preview(showBackground = true)
@Composable
private fun CustomerChatBubblePreview1() {
    // remember keeps one instance of each lambda across recompositions. Its explicit type argument
    // makes the link literal a suspend function, which ignores its URL and always returns the same
    // LinkMetadata.
    CustomerChatBubble(
        message = "What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today?",
        replyMessage = null,
        time = "Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! ",
        showReply = false,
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
