/*
 * Supplies a single RightChatBubble preview in which the state holds a short message with link
 * metadata. The annotated text and rawText are set to other strings. Because content,
 * spannableText and rawText all differ here, the rendered result depends on which of these inputs
 * RightChatBubble reads. isHavingLinkMetaData is true, consistent with the non-null LinkMetadata.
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
                content = "Selamat siang kak!",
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
                // Only this short fixed string goes into the annotated text. It matches neither
                // the state's content nor the rawText passed below.
                append("Some text")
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
