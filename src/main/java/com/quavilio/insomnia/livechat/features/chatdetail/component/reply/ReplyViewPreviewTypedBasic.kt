/*
 * Renders ReplyView with the short "Some message" text, type 1 rather than -1, no
 * image and the default primary sender color. onCloseView is an empty lambda.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ReplyViewPreviewTypedBasic() {
    ReplyView(
        replyViewData = ReplyViewData(
            chatId = 0,
            message = "Some message",
            senderType = 1,
            fileName = null
        ),
        color = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onCloseView = {}
    )
}
