/*
 * One row of the chat history list: the room's newest message cut to two lines and, when there
 * are unread messages, their count in a badge of the primary color. The whole row is clickable.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.theme.body2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary

/**
 * The message takes all width left over after the badge, through weight(1f). The badge keeps its
 * natural size at the end of the row, and a long message is cut with an ellipsis after two lines
 * instead of pushing the badge out.
 */
@Composable
fun ChatHistoryItem(
    message: String,
    onClick: () -> Unit,
    primaryColor: Color,
    unreadMessageCount: Int,
    modifier: Modifier = Modifier
) {
    // The order of the modifiers matters here. The rounded background is drawn first, then
    // clickable, then the 12.dp padding. Because the padding comes after clickable, the touch area
    // includes the padding and not just the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorSurfaceLightPrimary, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            color = colorTextPrimary,
            style = body2Regular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // Zero and negative counts show no badge. The count is not capped, so 3 shows "3" and 120
        // shows "120" in the circle.
        if (unreadMessageCount > 0) {
            Text(
                text = unreadMessageCount.toString(),
                modifier = Modifier
                    .background(primaryColor, CircleShape)
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = colorTextInvert,
                style = caption2SemiBold
            )
        }
    }
}
