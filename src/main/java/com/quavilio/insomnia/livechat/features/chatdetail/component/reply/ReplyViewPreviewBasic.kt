/*
 * Renders ReplyView once with fixed data: the short text "Some message", id 0,
 * type -1, no image, the default primary sender color and an empty onCloseView lambda.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ReplyViewPreviewBasic() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = "Some message",
            senderType = -1,
            fileName = null
        ),
        color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onCloseView = {}
    )
}
