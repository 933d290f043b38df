/*
 * Previews a LeftChatBubble with its link preview enabled and no reply message, padded 16 dp on
 * each side like an item in a chat list.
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
fun lambdaWithTimeWithPreviewLinkPreview() {
    // The question is plain text and the appended URL is drawn semibold and underlined, and both
    // sit in one AnnotatedString passed as message.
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
    // Passing null for replyMessage is what separates this case from the reply-message preview,
    // which uses the same text, link, colours and no-op handlers.
    LeftChatBubble(
        message = annotatedString,
        replyMessage = null,
        messageUiState = linkPreview,
        isTailed = true,
        onPreviewWebClicked = {},
        onBubbleClicked = {},
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
