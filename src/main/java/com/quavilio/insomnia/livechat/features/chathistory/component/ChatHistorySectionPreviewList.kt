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
            histories = listOf(
                ChatHistoryDto(
                    id = 1L,
                    channelType = "1L",
                    status = "resolved",
                    channelId = "asdf",
                    text = "Selamat siang kak, bagaimana cara mendaftar examplepay qris?",
                    senderType = 2,
                    attachments = "text"
                ),
                ChatHistoryDto(
                    id = 2L,
                    channelType = "2L",
                    status = "unassigned",
                    channelId = "asdfd",
                    text = "Pembayaran saya tidak masuk",
                    senderType = 0,
                    attachments = "text"
                )
            ),
            primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            onHistoryClicked = {},
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }
}
