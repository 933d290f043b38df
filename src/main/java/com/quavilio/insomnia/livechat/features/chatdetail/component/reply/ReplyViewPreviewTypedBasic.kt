/*
 * Renders ReplyView with the short "Some message" text, a blank sender, type 1 rather than -1, no
 * image and the default primary sender color. onCancel is an empty lambda.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ReplyViewPreviewTypedBasic() {
    ReplyView(
        viewData = ReplyViewData(
            id = 0,
            sender = "",
            content = "Some message",
            type = 1
        ),
        senderColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onCancel = {}
    )
}
