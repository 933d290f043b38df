/*
 * Shows StickyChatAgentButton in the Compose preview pane with the default style colors, a remote
 * icon and a click handler that does nothing.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
fun StickyChatAgentButtonPreviewWithoutLabel() {
    StickyChatAgentButton(
        containerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        contentColor = StyleConstants.DEFAULT_TEXT_COLOR,
        iconUrl = "https://login.example/assets/widget/chat-icon.svg",
        iconLabel = null,
        onClickAction = {}
    )
}
