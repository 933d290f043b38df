/*
 * Renders ReplyView with long placeholder text, type 1, no image and the theme's colorError as the
 * sender color. The cancel callback does nothing.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError

@Composable
fun ReplyViewPreviewLoremError() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = LoremIpsum(50).values.toList().first(),
            senderType = 1,
            fileName = null
        ),

        color = colorError,
        onCloseView = {}
    )
}
