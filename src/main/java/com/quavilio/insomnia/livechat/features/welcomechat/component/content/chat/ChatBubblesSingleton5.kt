/*
 * Renders a fixed agent chat bubble rather than a customer one, using the agent default background
 * and text colours from StyleConstants. It keeps the fixed time but passes no secondary message
 * text and an undelivered flag, and it holds no state between calls.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object ChatBubblesSingleton5 {
    /**
     * Composable, and invoked through the object's invoke operator as ChatBubblesSingleton5().
     */
    @Composable
    operator fun invoke() {
        // AgentChatBubble takes an extra linkColor, set here to the primary colour. Link
        // metadata is supplied lazily through a lambda that returns a new object with the same
        // fixed values on each call, and both click handlers are empty.
        AgentChatBubble(
            message = "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today?",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            time = "19.07",
            replyMessage = null,
            showReply = false,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            linkColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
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
