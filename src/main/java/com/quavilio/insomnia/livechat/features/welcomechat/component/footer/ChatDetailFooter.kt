/*
 * Builds a chat input footer with an attach button, a text field and a send button, all controlled
 * by one typeable flag. The draft text is kept only in this composable's remembered state. The
 * field writes to that state on every change, and a send click passes it to onSendChatClicked and
 * then clears it. Click handlers are remembered and keyed on typeable and their callbacks, so each
 * lambda is rebuilt only when those inputs change. The previews show the footer in both states and
 * the send button in two colors.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.libs.uikit.components.RoundedTextField
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorAccentGray
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorAccentOrange
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorAccentRed
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorBg
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.lightenColor

/**
 * When typeable is false, the attach button and text field are disabled and the send button is
 * drawn in a lighter color. The send box stays clickable, but its handler checks typeable and does
 * nothing.
 */
@Composable
fun ChatDetailFooter(
    typeable: Boolean,
    accentColor: Color,
    contentColor: Color,
    backgroundColor: Color = colorTextInvert,
    keyboardController: SoftwareKeyboardController? = null,
    onAttachFileClicked: () -> Unit,
    onSendChatClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The draft starts empty and is kept across recompositions; plain remember does not keep it
    // across a configuration change.
    val state = remember { mutableStateOf("") }
    // Lets the field scroll its own content when the text is taller than the space it is given.
    val scrollState = rememberScrollState()
    Row(modifier = modifier
        .background(backgroundColor)
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // The handler checks typeable again even though enabled already blocks clicks. The
        // remember keys stop it from holding an outdated flag or callback.
        IconButton(
            onClick = remember(typeable, onAttachFileClicked) { { if (typeable) onAttachFileClicked() } },
            enabled = typeable)
        {
            // The icon follows typeable, so the disabled look matches the button's enabled state.
            val drawableRes = if (typeable) R.drawable.ic_circle_add_button_enabled
            else R.drawable.ic_circle_add_button_disabled

            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = stringResource(id = R.string.attach_file)
            )
        }
        // The weight(1f) modifier gives the field the width left over after the attach button, the
        // 8dp spacer and the 54dp send button. Its height starts at 44dp and grows up to three
        // lines.
        RoundedTextField(
            enabled = typeable,
            text = state.value,
            hint = stringResource(id = R.string.ask_anything),
            maxLines = 3,
            borderColor = accentColor,
            backgroundColor = contentColor,
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController) {
                    { keyboardController?.hide() }
                }
            ),
            onTextChange = remember {
                { text: String ->
                    state.value = text
                }
            },
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 44.dp)
                .verticalScroll(scrollState)
        )
        // Keeps the field's border from touching the send button.
        Spacer(modifier = Modifier.width(8.dp))
        // When typeable is false, the color is accentColor passed through lightenColor with 0.8f,
        // so the button looks inactive while keeping its hue.
        SendButton(
            color = if (typeable) accentColor else accentColor.lightenColor(0.8f),
            modifier = Modifier.size(54.dp),
            onClick = remember(typeable, onSendChatClicked) {
                {
                    // Any text, including an empty string, is passed to the callback unchanged,
                    // with no trimming.
                    if (typeable) {
                        val text = state.value
                        onSendChatClicked(text)
                        // The draft is cleared only after the callback has read it. Swapping these
                        // two steps would send an empty string.
                        state.value = ""
                    }
                }
            })
    }
}

/**
 * Draws a rounded, colored square around the send icon. The clip comes before background and
 * clickable, so both the color fill and the click ripple follow the 10dp rounded corners.
 */
@Composable
private fun SendButton(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit = {}
) {
    Box(modifier = modifier
        .clip(RoundedCornerShape(10.dp))
        .background(color = color)
        .clickable(onClick = onClick),
        contentAlignment = Alignment.Center) {
        // The icon fills the whole box and is always tinted white, whatever the background color.
        Icon(
            painter = painterResource(id = R.drawable.ic_send_button_enabled),
            contentDescription = "Send",
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }
}

/**
 * Shows the footer disabled, with a gray accent.
 */
@Preview(showBackground = true)
@Composable
fun ChatDetailFooterDisabledPreview() {
    InsOmniaLiveChatTheme {
        ChatDetailFooter(
            typeable = false,
            accentColor = colorAccentGray,
            contentColor = colorBg,
            onAttachFileClicked = {},
            onSendChatClicked = {},
        )
    }
}

/**
 * Shows the footer enabled, with the primary accent.
 */
@Preview(showBackground = true)
@Composable
fun ChatDetailFooterEnabledPreview() {
    InsOmniaLiveChatTheme {
        ChatDetailFooter(
            typeable = true,
            accentColor = colorPrimary,
            contentColor = colorBg,
            onAttachFileClicked = {},
            onSendChatClicked = {},
        )
    }
}

/**
 * Shows the send button with the red accent.
 */
@Preview(showBackground = true)
@Composable
private fun SendButtonPrimaryColorPreview() {
    InsOmniaLiveChatTheme {
        SendButton(color = colorAccentRed)
    }
}

/**
 * Shows the send button with the orange accent.
 */
@Preview(showBackground = true)
@Composable
private fun SendButtonOtherColorPreview() {
    InsOmniaLiveChatTheme {
        SendButton(color = colorAccentOrange)
    }
}
