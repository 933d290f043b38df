/*
 * Renders a fixed customer chat bubble like its neighbours, with two differences: the secondary
 * message text is null and the delivered flag is true. It shows the delivered case with no extra
 * message, reads only the customer default colours from StyleConstants and keeps no state of its
 * own.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object ChatBubblesSingleton4 {
    /**
     * Composable, so callers must be inside a composition; the object's invoke operator lets them
     * write ChatBubblesSingleton4().
     */
    @Composable
    operator fun invoke() {
        // The previewWebLink lambda builds a new LinkMetadata each time it is called, with the
        // same fixed title, description and two identical URL strings. The resend and options
        // callbacks do nothing.
        CustomerChatBubble(
            message = "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today?",
            backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            time = "19.07",
            replyMessage = null,
            showReply = true,
            linkColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
            previewWebLink = {
                LinkMetadata(
                    title = "Title",
                    description = "Description",
                    url = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL",
                    imageUrl = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
                )
            },
            onReplyClicked = {},
            onBubbleClicked = {},
        )
    }
}
