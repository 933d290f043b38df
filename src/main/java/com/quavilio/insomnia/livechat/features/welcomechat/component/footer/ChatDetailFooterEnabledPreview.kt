/*
 * Draws ChatDetailFooter in its enabled state, using the default primary and text colors and the
 * inverted text color, with callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object ChatDetailFooterEnabledPreview {
    @Composable
    fun Content() {
        // The fifth argument is given by position as null; the no-op lambdas sit in remember so
        // the same instances survive recomposition.
        ChatDetailFooter(
            typeable = true,
            accentColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            contentColor = StyleConstants.DEFAULT_TEXT_COLOR,
            backgroundColor = colorTextInvert,
            null,
            onAttachFileClicked = remember { {} },
            onSendChatClicked = remember { { _: String -> } },
        )
    }
}
