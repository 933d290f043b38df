/*
 * Builds an agent bubble with link metadata, no reply string and false for the boolean argument,
 * otherwise matching LeftChatBubbleLinkPreview value for value. Each invocation creates a fresh
 * AnnotatedString and MessageUiState. The two no-op callbacks are remembered, so their instances
 * survive recomposition. The LinkMetadata call receives the same URL for its third and fourth
 * arguments, and short fixed strings for its first two.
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

// Sample agent bubble with a link preview and the flag cleared
internal object LeftChatBubbleLinkSecondaryPreview {
    /**
     * Holds no state of its own, and every call starts from the same constants, so the values
     * passed to LeftChatBubble never vary between calls.
     */
    val content: @Composable () -> Unit = {
        val string: AnnotatedString = buildAnnotatedString {
            // Appended unstyled, this text occupies offsets 0 to 26, and the styled part that
            // follows starts at offset 27.
            append("What brings you here today?")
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
