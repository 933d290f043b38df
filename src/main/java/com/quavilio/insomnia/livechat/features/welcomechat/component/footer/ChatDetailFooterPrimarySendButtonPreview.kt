/*
 * Draws SendButton on its own with the default primary color and 24 dp of padding, the same layout
 * used for the error-colored button.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object ChatDetailFooterPrimarySendButtonPreview {
    @Composable
    fun Content() {
        SendButton(
            modifier = Modifier.padding(24.dp),
            primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        )
    }
}
