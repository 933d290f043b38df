/*
 * Renders one RightChatBubble with no link metadata at all, so only the message text and the
 * annotated message carry content. Its callbacks are empty.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("FunctionName", "unused", "UnusedParameter")
internal object RightChatBubblePreview5 {
    @Composable
    fun Content() {
        // Because linkMetadata is passed as null, this case needs neither a LinkMetadata import
        // nor an address value, unlike the other cases.
        RightChatBubble(
            message = buildAnnotatedString {
                // The addendum is the same unstyled annotated string used in every other case, so
                // only the missing link metadata sets this bubble apart.
                append("Some text")
            },
            replyText = null,
            messageUiState = MessageUiState(
                message = "Selamat siang kak!",
                linkMetadata = null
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
