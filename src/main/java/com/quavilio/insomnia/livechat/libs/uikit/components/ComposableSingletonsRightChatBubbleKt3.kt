/*
 * Defines a RightChatBubble preview for a message without link metadata. Its annotated text mixes
 * a plain segment with a styled, link-like segment. linkMetadata is null and isHavingLinkMetaData
 * is false, so the state and the flag agree. rawText still carries the long repeated sentence,
 * which differs from both content and the annotated text.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRightChatBubbleKt3 {
    @JvmField
    val messageWithoutLinkMetadataPreview: @Composable () -> Unit = {
        val uiState =
            MessageUiState(
                content = "Selamat siang kak!",
                linkMetadata = null,
            )
        val spannableText =
            buildAnnotatedString {
                // This first segment is appended before any style is pushed, so it stays unstyled.
                append("Some text")
                // withStyle pushes the SpanStyle, runs the block and then pops it. Semi-bold and
                // underline therefore apply only to the text appended inside the block.
                withStyle(
                    style =
                        SpanStyle(
                            fontWeight = FontWeight.SemiBold,
                            textDecoration = TextDecoration.Underline,
                        ),
                ) {
                    // The leading space separates this segment from the preceding text, since
                    // append adds no separator of its own.
                    append(" www.google.com")
                }
            }
        RightChatBubble(
            spannableText = spannableText,
            rawText =
                "Selamat siang kak! Selamat siang kak! " +
                    "Selamat siang kak! Selamat siang kak! " +
                    "Selamat siang kak! Selamat siang kak! " +
                    "Selamat siang kak! Selamat siang kak! ",
            uiState = uiState,
            isHavingLinkMetaData = false,
            bubbleColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            onLinkClick = {},
            onLongPress = {},
        )
    }
}
