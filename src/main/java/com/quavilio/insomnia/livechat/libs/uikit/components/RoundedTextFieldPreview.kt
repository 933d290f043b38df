/*
 * Renders a RoundedTextField with a placeholder, the default primary color as content color, and a
 * cyan background.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun RoundedTextFieldPreview() {
    RoundedTextField(
        placeholder = "Type here...",
        contentColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        backgroundColor = Color.Cyan
    )
}
