/*
 * Renders ReplyView with the same short text and type -1 as the plain text-only
 * variant, but also passes a fileName holding a long file name, so ReplyView receives both text
 * and a file name.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ReplyViewPreviewImage() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = "Some message",
            senderType = -1,
            fileName = "image_wa-2347987-84758-42857987-2487-429857-9487594-2458792.png"
        ),
        color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onCloseView = {}
    )
}
