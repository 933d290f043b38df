/*
 * Renders a RightChatBubble with fixed arguments: a message without link metadata, a visible read
 * mark, default text and link colors, no time label, and click handlers that do nothing.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun RightChatBubbleTimeAvailablePreview(
) {
    // Both a plain message string and a separate annotatedText are passed, so the two texts differ
    // here.
    RightChatBubble(
        timeLabel = null,
        message = MessageUiState("Selamat siang kak!", null),
        showReadMark = true,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        linkTextColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        annotatedText = buildAnnotatedString {
            append("Some text")
        },
        onTextClick = {

        },
        onTimeClick = {
        }
    )
}
