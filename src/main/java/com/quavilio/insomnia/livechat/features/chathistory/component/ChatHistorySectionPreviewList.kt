/*
 * Previews ChatHistorySection filled with two hand-built ChatHistoryDto records, the type the
 * section takes as its histories input, drawn with the default primary color and a click callback
 * that does nothing.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object ChatHistorySectionPreviewList {

    @Composable
    @Preview(
        showSystemUi = true,
        showBackground = true,
        device = Devices.PHONE,
        name = "ChatHistorySectionPreviewList"
    )
    fun Content() {
        ChatHistorySection(
            chatHistory = listOf(
                ChatHistoryDto(
                    roomId = 1L,
                    roomUuid = "1L",
                    status = "resolved",
                    createdAt = "asdf",
                    lastMessage = "Selamat siang kak, bagaimana cara mendaftar examplepay qris?",
                    countUnread = 2,
                    messageType = "text"
                ),
                ChatHistoryDto(
                    roomId = 2L,
                    roomUuid = "2L",
                    status = "unassigned",
                    createdAt = "asdfd",
                    lastMessage = "Pembayaran saya tidak masuk",
                    countUnread = 0,
                    messageType = "text"
                )
            ),
            headerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            onChatHistoryClick = {},
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }
}
