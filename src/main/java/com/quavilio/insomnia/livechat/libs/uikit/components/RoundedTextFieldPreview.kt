/*
 * Renders an empty RoundedTextField with a hint and a cyan background.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RoundedTextFieldPreview() {
    RoundedTextField(
        text = "",
        onTextChange = {},
        hint = "Type here...",
        backgroundColor = Color.Cyan
    )
}
