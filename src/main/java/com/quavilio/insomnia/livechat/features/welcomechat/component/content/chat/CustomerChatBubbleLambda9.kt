/*
 * Previews a customer chat bubble with both timestamp and secondary passed as null, the long
 * repeated primary text, a hidden avatar and the default customer colors. Because the arguments
 * are named, timestamp can come before secondary here without changing their meaning.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * showBackground = true gives the preview a painted background. The function is private, so it is
 * reachable only within this file.
 */
@Preview(showBackground = true)
@Composable
private fun CustomerChatBubblePreview4() {
    // The suspend lambda ignores its URL argument and returns a fixed LinkMetadata. remember keeps
    // it, along with the empty onReplyClicked and onBubbleClicked callbacks, as stable instances across
    // recompositions.
    CustomerChatBubble(
        message = "What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today?",
        time = null,
        replyMessage = null,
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
