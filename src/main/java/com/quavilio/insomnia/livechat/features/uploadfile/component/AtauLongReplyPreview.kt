/*
 * Builds a sample document bubble that pairs the short text Atau with a long repeated replyMessage
 * and sets isLoading. It shows CustomerChatWithDocument with a short message and an oversized
 * reply quote together.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun AtauLongReplyPreview() {
    // Differs from LongReplyErrorPreview only by the text Atau and by isLoading being true.
    // isReplying stays false although replyMessage is given, and the omitted isInvalid takes its
    // default.
    CustomerChatWithDocument(
        document = DocumentMessage(
            chatId = 1L,
            message = "Atau",
            time = "20.19",
            fileName = "CV. Example Corp.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            messageType = "document",
            isLoading = true,
        ),
        isReplying = false,
        onReplyClicked = { },
        replyMessage = "Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi Ini adalah balasan chat yang tadi ",
        onCancelReplyClicked = { },
        onDownloadClicked = { },
        bubbleBgColor = colorError,
    )
}
