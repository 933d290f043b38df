/*
 * Renders a RightChatBubble whose message state carries link metadata (title, description, image
 * URL and target URL). The colors are the defaults, there is no reply text and the click handlers
 * are empty.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun RightChatBubbleLinkPreview(
) {
    // The text is the first positional argument and linkMetadata is named. A non-null LinkMetadata
    // is the only thing that sets this call apart from the plain bubble calls.
    RightChatBubble(
        messageUiState = MessageUiState(
            "Selamat siang kak!",
            linkMetadata = LinkMetadata(
                title = "Title 2",
                description = "Description 2",
                imageUrl = "https://www.google.com/",
                url = "https://www.google.com/url",
            )
        ),
        isTail = false,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        replyText = null,
        message = buildAnnotatedString {
            append("Some text")
        },
        onBubbleClicked = {

        },
        onPreviewWebClicked = {
        },
    )
}
