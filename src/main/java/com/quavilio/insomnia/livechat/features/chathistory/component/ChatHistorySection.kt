/*
 * Lists past conversations under a "Chat history" title, one ChatHistoryItem per room with its
 * newest message and unread count. A click hands the clicked row back to the caller.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.libs.uikit.theme.body2Bold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary

/**
 * Rows are drawn with forEach inside a plain Column, so every room is composed at once, and the
 * Column adds no scrolling of its own.
 */
@Composable
fun ChatHistorySection(
    chatHistory: List<ChatHistoryDto>,
    headerColor: Color,
    onChatHistoryClick: (ChatHistoryDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before the padding, so the card colour also fills the 16.dp inset
    // around the title and rows.
    Column(
        modifier = modifier
            .background(colorTextInvert, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The title and the rows are spaced 8.dp apart by the arrangement, and rows follow the
        // order of chatHistory. An empty list shows the title alone.
        Text(text = stringResource(R.string.chat_history), color = colorTextPrimary, style = body2Bold)
        // A null lastMessage shows as empty text. Each click lambda captures its own history, so
        // the caller gets that row's DTO. headerColor is used as the badge colour.
        chatHistory.forEach { history ->
            ChatHistoryItem(
                message = history.lastMessage.orEmpty(),
                onClick = { onChatHistoryClick(history) },
                primaryColor = headerColor,
                unreadMessageCount = history.countUnread
            )
        }
    }
}
