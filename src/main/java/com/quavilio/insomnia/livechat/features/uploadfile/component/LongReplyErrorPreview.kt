/*
 * Builds one fixed sample of the customer document bubble for viewing at design time. It has empty
 * text, a long repeated reply quote and callbacks that do nothing, so CustomerChatWithDocument can
 * be inspected with an oversized replyMessage.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun LongReplyErrorPreview() {
    // The arguments are named, so their order can differ between these samples without effect.
    // isInvalid is left out here, which compiles only because DocumentMessage gives it a default
    // value.
    CustomerChatWithDocument(
        document = DocumentMessage(
            chatId = 1L,
            message = "",
            time = "20.19",
            fileName = "CV. Example Corp.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            messageType = "document",
            isLoading = false,
        ),
        isReplying = false,
        onReplyClicked = { },
        replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
        onCancelReplyClicked = { },
        onDownloadClicked = { },
        bubbleBgColor = colorError,
    )
}
