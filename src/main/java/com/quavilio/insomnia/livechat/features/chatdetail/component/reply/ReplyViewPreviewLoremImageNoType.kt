/*
 * Matches the long-text image variant except that type is -1, so the two calls differ only in
 * type. The content is the one 50-word string that LoremIpsum(50) yields, and the sender color is
 * colorError.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError

@Composable
fun ReplyViewPreviewLoremImageNoType() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = LoremIpsum(50).values.toList().first(),
            senderType = -1,
            fileName = "image_wa-2.png"
        ),

        color = colorError,
        onCloseView = {}
    )
}
