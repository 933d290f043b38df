/*
 * Renders ReplyView once with fixed data: the short text "Some message", a blank sender, id 0,
 * type -1, no image, the default primary sender color and an empty onCancel lambda.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.reply

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun ReplyViewPreviewBasic() {
    ReplyView(
        viewData = ReplyViewData(
            id = 0,
            sender = "",
            content = "Some message",
            type = -1
        ),
        senderColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onCancel = {}
    )
}
