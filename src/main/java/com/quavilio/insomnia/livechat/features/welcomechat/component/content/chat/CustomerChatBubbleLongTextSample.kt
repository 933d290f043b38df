/*
 * Builds a composable lambda that draws CustomerChatBubble once from fixed positional arguments,
 * so no state is read and every recomposition yields the same bubble. The message repeats its
 * sentences, so the bubble has to wrap it over many lines. The third argument is null and the
 * fourth is false. The colors are the StyleConstants customer defaults.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Customer bubble with a long message, default colors and fixed link metadata.
internal object CustomerChatBubbleLongTextSample {
    @JvmField
    val content: @Composable () -> Unit = {
        val customerBubbleBgColor: Color = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR
        val customerTextColor: Color = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
        CustomerChatBubble(
            "What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today?",
            "19.07",
            null,
            false,
            customerBubbleBgColor,
            customerTextColor,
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
