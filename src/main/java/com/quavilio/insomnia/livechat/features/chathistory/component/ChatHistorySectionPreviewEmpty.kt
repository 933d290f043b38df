/*
 * Previews ChatHistorySection with an empty histories list, the case where there are no past chats
 * to show, using the default primary color and a no-op click callback.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object ChatHistorySectionPreviewEmpty {

    @Composable
    @Preview(
        showSystemUi = true,
        showBackground = true,
        device = Devices.PHONE,
        name = "ChatHistorySectionPreviewEmpty"
    )
    fun Content() {
        ChatHistorySection(
            chatHistory = emptyList(),
            headerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            onChatHistoryClick = {},
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
        )
    }
}
