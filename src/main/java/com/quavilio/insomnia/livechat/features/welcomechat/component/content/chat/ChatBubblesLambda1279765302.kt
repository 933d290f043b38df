/*
 * Draws one CustomerChatBubble from fixed literal arguments and keeps no state of its own. This
 * variant puts a long sentence into message, repeated three and a half times. It passes null for
 * both time and replyMessage, so the header line carries all the text.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Has no fields; calling the object itself, through invoke, is its only use.
 */
object ChatBubblesLambda1279765302{

    @Composable
    operator fun invoke() {
        // The link preview callback always builds the same LinkMetadata, whose last two arguments
        // are one identical URL string. The click and long-click handlers do nothing.
        CustomerChatBubble(
            message =
                "What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today?",
            time = null,
            replyMessage = null,
            showReply = true,
            backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
            linkColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
            previewWebLink = {
                LinkMetadata(
                    "Title",
                    "Description",
                    "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL",
                    "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
                )
            },
            onReplyClicked = {},
            onBubbleClicked = {}
        )
    }
}
