/*
 * Draws CustomerChatBubble once from fixed positional arguments. It differs from the long-text
 * variant only in its one-word message and in passing true as the fourth argument, so that flag's
 * effect shows on its own. The third argument stays null and the colors are the customer defaults,
 * so any visual change comes from the flag.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Customer bubble with a short message and the boolean flag set.
internal object CustomerChatBubbleFlagSample {
    /**
     * The metadata lambda never reads chatMessage, so every message gets the same LinkMetadata,
     * with one identical string in both URL slots. The last two lambdas are no-ops, so the
     * callbacks do nothing here.
     */
    @JvmField
    val content: @Composable () -> Unit = {
        val customerBubbleBgColor: Color = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR
        val customerTextColor: Color = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
        CustomerChatBubble(
            "You",
            "19.07",
            null,
            true,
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
