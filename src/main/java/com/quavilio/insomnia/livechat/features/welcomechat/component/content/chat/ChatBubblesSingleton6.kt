/*
 * Renders the same fixed agent chat bubble as the previous variant with one change: the message
 * time is null, as is the secondary message text. This gives the case where neither optional field
 * is supplied. Colours come from the agent defaults and the primary colour in StyleConstants.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * A stateless object whose invoke operator makes ChatBubblesSingleton6() callable like a
 * composable function.
 */
object ChatBubblesSingleton6 {
    @Composable
    operator fun invoke() {
        // Only the text, the colours and the link-metadata lambda carry values. Both nullable
        // fields are passed as null, showReply is false, and the reply and bubble-click lambdas do
        // nothing.
        AgentChatBubble(
            message = "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today? " +
                    "Feel free to ask anything. " +
                    "What brings you here today?",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            time = null,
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
