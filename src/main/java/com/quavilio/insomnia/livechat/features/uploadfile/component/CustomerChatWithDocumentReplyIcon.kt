/*
 * Draws a clickable reply icon that invokes onReplyClicked when tapped. As a RowScope extension it
 * can only be called inside a Row, where it centres itself vertically.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.quavilio.insomnia.livechat.R

@Composable
fun RowScope.CustomerChatWithDocumentReplyIcon(onReplyClicked: () -> Unit) {
    Image(
        modifier = Modifier
            .wrapContentSize()
            .clickable { onReplyClicked() }
            .align(Alignment.CenterVertically),
        imageVector = ImageVector.vectorResource(R.drawable.ic_reply_agent),
        contentDescription = stringResource(R.string.reply_agent_s_message)
    )
}
