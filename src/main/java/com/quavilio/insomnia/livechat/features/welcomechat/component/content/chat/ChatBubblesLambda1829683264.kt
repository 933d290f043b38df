/*
 * Draws one CustomerChatBubble from fixed literal arguments and keeps no state of its own. This
 * variant fills every text slot at once: the long repeated sentence as message, plus the same
 * time text and eight-fold greeting message used with the short sender name. Only message differs
 * from that pairing, so a long header and a long body appear together.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Has no fields; calling the object itself, through invoke, is its only use.
 */
object ChatBubblesLambda1829683264{

    @Composable
    operator fun invoke() {
        // As in the other variants, the preview callback always builds the same LinkMetadata, and
        // both click handlers are no-ops.
        CustomerChatBubble(
            message = "What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today? Feel free to ask anything. What brings you here today?",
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
