/*
 * Renders ReplyView with short text, type 1, the long image file name and the default primary
 * sender color. It matches the untyped image variant in every argument except type, which is -1
 * there.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ReplyViewPreviewTypedImage() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = "Some message",
            senderType = 1,
            fileName = "image_wa-2347987-84758-42857987-2487-429857-9487594-2458792.png"
        ),
        color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onCloseView = {}
    )
}
