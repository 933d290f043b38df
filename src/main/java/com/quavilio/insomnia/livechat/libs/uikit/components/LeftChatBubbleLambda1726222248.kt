/*
 * Builds an agent bubble with link metadata but no reply string, passing true for the boolean
 * argument. It differs from LeftChatBubbleLinkSecondaryPreview only in that boolean, so the two
 * pass identical content with each setting. The text is rebuilt every time the lambda runs,
 * because buildAnnotatedString is not wrapped in remember.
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

// Sample agent bubble with a link preview and the flag set
internal object LeftChatBubbleLinkPreview {
    /**
     * The content is stored as a value, so the object exposes it without a declared composable
     * function. It must be called from a composable scope, because remember is used inside.
     */
    val content: @Composable () -> Unit = {
        val string: AnnotatedString = buildAnnotatedString {
            append("What brings you here today?")
            withStyle(SpanStyle(fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline)) {
                // Closing the withStyle block ends the span here, so anything appended after it
                // would be plain again.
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
            null,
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
