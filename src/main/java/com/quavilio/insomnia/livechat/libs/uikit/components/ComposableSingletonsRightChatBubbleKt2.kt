/*
 * Supplies a single RightChatBubble preview in which the state holds a short message with link
 * metadata. The annotated text is set to another string, so the rendered result depends on which
 * of the two inputs RightChatBubble reads.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRightChatBubbleKt2 {
    @JvmField
    val shortMessageWithLinkPreview: @Composable () -> Unit = {
        val uiState =
            MessageUiState(
                message = "Selamat siang kak!",
                linkMetadata =
                    LinkMetadata(
                        title = "Title 2",
                        description = "Description 2",
                        imageUrl = "https://www.google.com/",
                        url = "https://www.google.com/url",
                    ),
            )
        val spannableText =
            buildAnnotatedString {
                // Only this short fixed string goes into the annotated text. It does not match
                // the state's message.
                append("Some text")
            }
        RightChatBubble(
            message = spannableText,
            replyText = null,
            messageUiState = uiState,
            isTail = false,
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            onPreviewWebClicked = {},
            onBubbleClicked = {},
        )
    }
}
