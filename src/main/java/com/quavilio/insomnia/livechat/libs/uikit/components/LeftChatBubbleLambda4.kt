/*
 * Builds one fixed agent bubble from hard-coded values: a styled message text, a reply string, a
 * UI state with a greeting and link metadata, and true for the boolean argument. The link metadata
 * receives the same URL as both its third and fourth arguments. Nothing is shared or stored. Each
 * time the lambda runs inside a composition, it rebuilds the text and passes everything straight
 * to LeftChatBubble.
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

import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent bubble with a reply text and a link preview
internal object LeftChatBubbleReplyLinkPreview {
    /**
     * This is a composable function value held by the object and called as content() from a
     * composable scope. The remember calls keep each no-op callback as the same instance across
     * recompositions.
     */
    val content: @Composable () -> Unit = {
        val string: AnnotatedString = buildAnnotatedString {
            append("What brings you here today?")
            // The leading space is appended inside the style, so it is bold and underlined too.
            // The 27 plain characters at offsets 0 to 26 are followed by a 15-character styled
            // span at offsets 27 to 41.
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline)) {
                append(" www.google.com")
            }
        }
        val state = MessageUiState(
            "Selamat siang kak!",
            LinkMetadata(
                "Title 2",
                "Description 2",
                "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL",
                "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
            )
        )
        LeftChatBubble(
            string,
            "This is reply message",
            state,
            true,
            StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            remember<(String) -> Unit> { {} },
            remember<() -> Unit> { {} },
            Modifier.padding(horizontal = 16.dp)
        )
    }
}
