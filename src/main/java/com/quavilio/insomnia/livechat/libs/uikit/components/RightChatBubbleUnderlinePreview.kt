/*
 * Renders a RightChatBubble whose annotated text mixes a plain run with a semibold, underlined
 * run. The colors are the defaults, there is no reply text and the message has no link metadata.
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

@Composable
fun RightChatBubbleUnderlinePreview(
) {
    RightChatBubble(
        messageUiState = MessageUiState("Selamat siang kak!", null),
        isTail = false,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        replyText = null,
        message = buildAnnotatedString {
            append("Some text")

            // withStyle applies the SpanStyle only to text appended inside its block. The leading
            // space and the address are semibold and underlined, while the earlier run keeps the
            // base style.
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(" www.google.com")
            }
        },
        onBubbleClicked = {

        },
        onPreviewWebClicked = {

        }
    )
}
