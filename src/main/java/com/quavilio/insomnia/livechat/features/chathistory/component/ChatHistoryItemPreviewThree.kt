/*
 * Previews ChatHistoryItem with an unread count of 4, a small value between the 0 and 40 used by
 * the sibling previews, with every other argument unchanged.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object ChatHistoryItemPreviewThree {

    @Composable
    @Preview(
        showSystemUi = true,
        showBackground = true,
        device = Devices.PHONE,
        name = "ChatHistoryItemPreviewThree"
    )
    fun Content() {
        ChatHistoryItem(
            message = "Selamat siang kak, bagaimana cara mendaftar examplepay qris? Selamat siang kak, bagaimana cara mendaftar examplepay qris?",
            onClick = {},
            primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            unreadMessageCount = 4
        )
    }
}
