/*
 * Previews ChatHistoryItem with the same long message, color and empty click handler as the other
 * item previews, but with an unread count of zero, the case with no unread messages.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object ChatHistoryItemPreviewTwo {

    @Composable
    @Preview(
        showSystemUi = true,
        showBackground = true,
        device = Devices.PHONE,
        name = "ChatHistoryItemPreviewTwo"
    )
    fun Content() {
        // Only unreadMessageCount differs from the sibling item previews, so comparing them shows
        // what that one value changes in the item.
        ChatHistoryItem(
            message = "Selamat siang kak, bagaimana cara mendaftar examplepay qris? Selamat siang kak, bagaimana cara mendaftar examplepay qris?",
            onClick = {},
            primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            unreadMessageCount = 0
        )
    }
}
