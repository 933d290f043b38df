/*
 * Draws SendButton on its own, tinted with the error color and surrounded by 24 dp of padding,
 * with no footer, text field or callbacks around it.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError

object ChatDetailFooterErrorSendButtonPreview {
    @Composable
    fun Content() {
        SendButton(
            modifier = Modifier.padding(24.dp),
            primaryColor = colorError,
        )
    }
}
