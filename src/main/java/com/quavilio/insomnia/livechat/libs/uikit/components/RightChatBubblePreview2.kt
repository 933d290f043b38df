/*
 * Draws the same sample bubble as RightChatBubblePreview1. The message text and link metadata
 * match the first case, and both callbacks ignore every click.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("FunctionName", "unused", "UnusedParameter")
internal object RightChatBubblePreview2 {
    @Composable
    fun Content() {
        // As in RightChatBubblePreview1, this value is shared by imageUrl and url in the link
        // metadata.
        val url =
            "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
        RightChatBubble(
            message = buildAnnotatedString {
                // The addendum is a plain annotated string with no styles or annotations attached.
                append("Some text")
            },
            replyText = null,
            messageUiState = MessageUiState(
                message = "Selamat siang kak!",
                linkMetadata = LinkMetadata(
                    title = "Title 2",
                    description = "Description 2",
                    imageUrl = url,
                    url = url
                )
            ),
            isTail = false,
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            onPreviewWebClicked = { url: String ->
            },
            onBubbleClicked = {
            },
        )
    }
}
