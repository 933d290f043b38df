/*
 * Renders one sample left-aligned chat bubble for previewing. It shows a quoted message, the reply
 * text and a message that carries link metadata together. All inputs are built inline each time
 * the lambda composes. The only thing drawn is a single LeftChatBubble padded 16 dp on each side.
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
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Stored as a top-level composable lambda rather than a function, so it is invoked with no
 * arguments.
 */
val  replyPreviewContent = @Composable {
    // Named and positional arguments are mixed here, so the two empty lambdas after textColor bind
    // to the parameters that follow it in declaration order.
    LeftChatBubble (
        message = buildAnnotatedString {
            append("What brings you here today?")
            // The quoted text stays plain up to the question mark. The appended run is semi-bold
            // and underlined, and its leading space separates the two runs.
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.SemiBold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(" www.google.com")
            }
        },
        replyMessage = "This is reply message",
        messageUiState = MessageUiState(
            "Selamat siang kak!",
            linkMetadata = LinkMetadata(
                title = "Title 2",
                description = "Description 2",
                imageUrl = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL",
                url = "https://www.google.com/url?sa=i&url=https%3A%2F%2Fwww.nationalgeographic.com%2Fanimals%2Fmammals%2Ffacts%2Fdomestic-cat&psig=AOvVaw3H_pVln2qjcBnewNpY0Hri&ust=1759295420408000&source=images&cd=vfe&opi=89978449&ved=0CBUQjRxqFwoTCICJuabc_48DFQAAAAAdAAAAABAL"
            )
        ),
        isTailed = false,
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        {},
        {},
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
