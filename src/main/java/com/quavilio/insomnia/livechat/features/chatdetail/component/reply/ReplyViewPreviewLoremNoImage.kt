/*
 * Renders ReplyView with 50-word placeholder content, type -1, no fileName and colorError as the
 * sender color. It is the text-only, untyped counterpart of the other long-text variants, and its
 * cancel callback does nothing.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError

@Composable
fun ReplyViewPreviewLoremNoImage() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = LoremIpsum(50).values.toList().first(),
            senderType = -1,
            fileName = null
        ),
        color = colorError,
        onCloseView = {}
    )
}
