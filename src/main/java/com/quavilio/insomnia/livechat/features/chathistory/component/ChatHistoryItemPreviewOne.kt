/*
 * Renders ChatHistoryItem in the IDE preview with a long message, the default primary color, a
 * no-op click handler and an unread count of 40, the highest of the three item previews.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The private object keeps Content local to this file, so each preview file can reuse that
 * function name.
 */
private object ChatHistoryItemPreviewOne {

    @Composable
    @Preview(
        showSystemUi = true,
        showBackground = true,
        device = Devices.PHONE,
        name = "ChatHistoryItemPreviewOne"
    )
    fun Content() {
        ChatHistoryItem(
            message = "Selamat siang kak, bagaimana cara mendaftar examplepay qris? Selamat siang kak, bagaimana cara mendaftar examplepay qris?",
            onClick = {},
            primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            unreadMessageCount = 40
        )
    }
}
