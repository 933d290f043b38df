/*
 * Draws ChatDetailFooter with isEnabled set to false, keeping the same colors and no-op callbacks
 * as the enabled case so the two states differ only in that flag.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object ChatDetailFooterDisabledPreview {
    @Composable
    fun Content() {
        // As in the enabled case, the fifth argument is passed by position as null, and remember
        // keeps each empty lambda stable across recompositions.
        ChatDetailFooter(
            typeable = false,
            accentColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            contentColor = StyleConstants.DEFAULT_TEXT_COLOR,
            backgroundColor = colorTextInvert,
            null,
            onAttachFileClicked = remember { {} },
            onSendChatClicked = remember { { _: String -> } },
        )
    }
}
