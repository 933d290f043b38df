/*
 * Renders one RightChatBubble from fixed sample values: no reply text, and link metadata whose
 * image and target use the same address. Nothing is read from outside, so every call draws the
 * same bubble, and both click callbacks do nothing.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The suppressions cover the capitalised Content name and the url parameter of onPreviewWebClicked, which
 * the empty lambda never reads.
 */
@Suppress("FunctionName", "unused", "UnusedParameter")
internal object RightChatBubblePreview1 {
    @Composable
    fun Content() {
        // This one value is passed as both imageUrl and url below, so the image and the link point
        // at the same place.
        val url =
            "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
        RightChatBubble(
            message = buildAnnotatedString {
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
