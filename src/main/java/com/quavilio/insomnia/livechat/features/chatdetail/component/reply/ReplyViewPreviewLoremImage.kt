/*
 * Renders ReplyView with the 50-word placeholder content, type 1, a short fileName and colorError
 * as the sender color. This sets long text, a type and an image together in one call.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError

@Composable
fun ReplyViewPreviewLoremImage() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = LoremIpsum(50).values.toList().first(),
            senderType = 1,
            fileName = "image_wa-2.png"
        ),

        color = colorError,
        onCloseView = {}
    )
}
