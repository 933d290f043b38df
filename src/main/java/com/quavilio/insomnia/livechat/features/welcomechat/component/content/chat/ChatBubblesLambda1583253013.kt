/*
 * Draws one CustomerChatBubble from fixed literal arguments and keeps no state of its own. This
 * variant pairs the short sender name You with a time text and a long message. The message is one
 * greeting repeated eight times, trailing space included, giving a long body under a short header.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object ChatBubblesLambda1583253013{

    @Composable
    operator fun invoke() {
        // Link clicks and long clicks go to empty handlers, and the preview callback returns the
        // same fixed LinkMetadata whatever link is shown.
        CustomerChatBubble(
            message = "You",
            time = "19.07",
            replyMessage = "Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! Selamat siang kak! ",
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
