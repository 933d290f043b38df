/*
 * Builds a sample document bubble with the text Atau, with isLoading set and isReplying true but no
 * reply text, to view that mix of CustomerChatWithDocument inputs.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun AtauWithReplyPreview() {
    // A null replyMessage together with isReplying = true is the case this sample covers. All callbacks
    // are empty lambdas, so taps do nothing.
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
        onReplyClicked = { },
        isReplying = true,
        replyMessage = null,
        onCancelReplyClicked = { },
        onDownloadClicked = { },
        bubbleBgColor = colorError,
    )
}
