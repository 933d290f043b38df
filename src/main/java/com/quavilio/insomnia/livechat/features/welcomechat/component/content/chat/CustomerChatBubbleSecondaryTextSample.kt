/*
 * Draws CustomerChatBubble once with a one-word message and a long repeated string as the third
 * argument. The fourth argument is false, so this shows how the bubble lays out and wraps that
 * extra text without the flag set. Every value is fixed, so the output never changes between
 * recompositions.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Customer bubble with a short message plus a long secondary text.
internal object CustomerChatBubbleSecondaryTextSample {
    /**
     * The locals are named for the store but read the customer defaults from StyleConstants, so
     * this bubble gets the same colors as the other two. The third argument's trailing space is
     * passed through as is. The metadata lambda returns one fixed LinkMetadata whatever message it
     * receives.
     */
    @JvmField
    val content: @Composable () -> Unit = {
        val storeBubbleBgColor: Color = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR
        val storeTextColor: Color = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
        CustomerChatBubble(
            "You",
            "19.07",
            "Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! ",
            false,
            storeBubbleBgColor,
            storeTextColor,
            { chatMessage: String ->
                LinkMetadata(
                    "Title",
                    "Description",
                    "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL",
                    "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
                )
            },
            { },
            { }
        )
    }
}
