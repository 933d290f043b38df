/*
 * Renders one customer chat bubble filled only with fixed values, so the bubble can appear with no
 * live conversation data behind it. The object keeps no state. Its invoke operator passes literal
 * text, the customer default colours from StyleConstants, a fixed time, a long secondary message
 * text, an undelivered flag and a link-metadata supplier straight to CustomerChatBubble.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Because this is an object with an invoke operator, callers write ChatBubblesSingleton3(), and
 * nothing is kept between calls.
 */
object ChatBubblesSingleton3 {
    /**
     * Marked composable, so it can only be called from another composable function.
     */
    @Composable
    operator fun invoke() {
        // Every argument is a literal, so each recomposition produces the same bubble. Both click
        // callbacks are empty lambdas, so taps reach nothing here.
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
            replyMessage = "Selamat siang kak! " +
                    "Selamat siang kak! " +
                    "Selamat siang kak! " +
                    "Selamat siang kak! " +
                    "Selamat siang kak! " +
                    "Selamat siang kak! " +
                    "Selamat siang kak! " +
                    "Selamat siang kak! ",
            showReply = false,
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
