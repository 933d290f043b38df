/*
 * Previews a LeftChatBubble that has a reply message but whose link preview is switched off, using
 * the agent's default bubble and text colours.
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
fun lambdaWithoutTimePreview() {
    val annotatedString = buildAnnotatedString {
        append(text = "What brings you here today?")
        // Only text appended inside this block gets the semibold underline, and the leading space
        // belongs to the styled span, so it is underlined too.
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.SemiBold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(" www.google.com")
        }
    }
    // A message-only MessageUiState is still supplied, so this preview differs from
    // lambdaWithTimeWithPreviewLinkReplyMessagePreview only in isTailed.
    val linkPreview = MessageUiState(
        message = "Selamat siang kak!"
    )
    // The click handlers are empty because a preview takes no input, and the 16 dp horizontal
    // padding insets the bubble from the frame edges.
    LeftChatBubble(
        message = annotatedString,
        replyMessage = "This is reply message",
        messageUiState = linkPreview,
        isTailed = false,
        onPreviewWebClicked = {},
        onBubbleClicked = {},
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
