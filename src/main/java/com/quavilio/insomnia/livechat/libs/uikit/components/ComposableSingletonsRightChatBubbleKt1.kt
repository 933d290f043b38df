/*
 * Provides one RightChatBubble preview body for a long message that also carries link metadata.
 * The same repeated sentence is supplied three times: as the state's content, as the annotated
 * text and as rawText, so all three inputs agree. linkMetadata is non-null and
 * isHavingLinkMetaData is true, so the state and the flag also match. The link and long-press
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
            spannableText = spannableText,
            rawText =
                "Selamat siang kak! Selamat siang kak! " +
                    "Selamat siang kak! Selamat siang kak! " +
                    "Selamat siang kak! Selamat siang kak! " +
                    "Selamat siang kak! Selamat siang kak! ",
            uiState = uiState,
            isHavingLinkMetaData = true,
            bubbleColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            onLinkClick = {},
            onLongPress = {},
        )
    }
}
