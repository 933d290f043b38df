/*
 * Gives one RightChatBubble preview for a long message with link metadata. The state message and
 * the annotated text hold the same repeated sentence, and the colors match the other bubble
 * previews, as in the long-message preview in ComposableSingletonsRightChatBubbleKt1.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRightChatBubbleKt4 {
    @JvmField
    val messageWithoutRawTextPreview: @Composable () -> Unit = {
        val uiState =
            MessageUiState(
                message =
                    "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! ",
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
                // This is unstyled text identical to uiState.message, so the annotated text and
                // the state agree.
                append(
                    "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! ",
                )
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
