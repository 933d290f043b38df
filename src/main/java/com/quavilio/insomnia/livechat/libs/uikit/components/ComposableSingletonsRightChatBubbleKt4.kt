/*
 * Gives one RightChatBubble preview for a long message with link metadata in which rawText is
 * passed as null. The state content and the annotated text hold the same repeated sentence, the
 * link flag is true, and the colors match the other bubble previews. As a result, the absence of
 * rawText is the only difference from the long-message preview in
 * ComposableSingletonsRightChatBubbleKt1.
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
                content =
                    "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! ",
                linkMetadata =
                    LinkMetadata(
                        title = "Title 2",
                        description = "Description 2",
                        url = "https://www.google.com/",
                        originalUrl = "https://www.google.com/url",
                    ),
            )
        val spannableText =
            buildAnnotatedString {
                // This is unstyled text identical to uiState.content, so the annotated text and
                // the state agree even though no rawText is supplied.
                append(
                    "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! " +
                        "Selamat siang kak! Selamat siang kak! ",
                )
            }
        RightChatBubble(
            spannableText = spannableText,
            rawText = null,
            uiState = uiState,
            isHavingLinkMetaData = true,
            bubbleColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            onLinkClick = {},
            onLongPress = {},
        )
    }
}
