/*
 * Previews a LeftChatBubble with every optional part present: styled input text, a reply message,
 * and a title-only link preview with showing enabled.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun lambdaWithTimeWithPreviewLinkReplyMessagePreview() {
    // withStyle applies the SpanStyle only to text appended inside its block, so just the leading
    // space and the URL become semibold and underlined.
    val annotatedString = buildAnnotatedString {
        append(text = "What brings you here today?")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(" www.google.com")
        }
    }
    // The state carries only the message text, with no link metadata.
    val linkPreview = MessageUiState(
        message = "Selamat siang kak!"
    )
    // The no-op callbacks and StyleConstants defaults match the sibling previews, so the
    // differences between them come only from replyMessage and isTailed.
    LeftChatBubble(
        message = annotatedString,
        replyMessage = "This is reply message",
        messageUiState = linkPreview,
        isTailed = true,
        onPreviewWebClicked = {},
        onBubbleClicked = {},
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
