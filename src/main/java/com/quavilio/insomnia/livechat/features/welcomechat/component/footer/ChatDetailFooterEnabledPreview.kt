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
            isEnabled = true,
            primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            primaryTextColor = StyleConstants.DEFAULT_TEXT_COLOR,
            primaryTextInvertColor = colorTextInvert,
            null,
            onValidate = remember { {} },
            onSendMessage = remember { { _: String -> } },
        )
    }
}
