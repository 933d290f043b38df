/*
 * Provides one RightChatBubble preview body for a long message that also carries link metadata.
 * The same repeated sentence is supplied twice: as the state's message and as the annotated text,
 * so both inputs agree. linkMetadata is non-null, there is no reply text, and the link and bubble
 * callbacks are empty.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRightChatBubbleKt1 {
    @JvmField
    val longMessagePreview: @Composable () -> Unit = {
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
                // This is a plain append with no span styles, so the annotated string carries only
                // the text. Its look then comes from the textColor passed to the bubble.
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
