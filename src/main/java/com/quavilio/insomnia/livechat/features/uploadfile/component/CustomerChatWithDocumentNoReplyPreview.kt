/*
 * Renders CustomerChatWithDocument in the Compose preview pane for a customer document without a
 * reply. It uses the same kind of fixed sample and empty callbacks as the reply preview.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
fun CustomerChatWithDocumentNoReplyPreview() {
    // This matches the reply preview's sample except that message is not empty.
    val message = DocumentMessage(
        chatId = 1,
        message = "Atau",
        time = "20.19",
        fileName = "CV. Example Works.pdf",
        backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        messageType = "document",
        isLoading = true
    )

    // isReplying is false and replyMessage is null, so the component is shown with no reply
    // content at all.
    CustomerChatWithDocument(
        document = message,
        isReplying = false,
        replyMessage = null,
        onReplyClicked = {},
        onCancelReplyClicked = {},
        onDownloadClicked = {},
        bubbleBgColor = colorError
    )
}
