/*
 * Builds the plainest agent bubble: a styled message text, no reply string, a UI state with a
 * greeting and null link metadata, and false for the boolean argument. Every value is hard-coded
 * and rebuilt each time the lambda runs. The two callbacks are remembered as no-ops, so
 * recomposition hands LeftChatBubble the same instances.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent bubble without reply text or link preview
internal object LeftChatBubbleTextPreview {
    val content: @Composable () -> Unit = {
        val string: AnnotatedString = buildAnnotatedString {
            append("What brings you here today?")
            // Only text appended inside this block gets the span, so the leading space of the
            // second part is styled along with the address.
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline)) {
                append(" www.google.com")
            }
        }
        val state = MessageUiState("Selamat siang kak!", null)
        LeftChatBubble(
            string,
            null,
            state,
            false,
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            remember<(String) -> Unit> { {} },
            remember<() -> Unit> { {} },
            Modifier.padding(horizontal = 16.dp)
        )
    }
}
