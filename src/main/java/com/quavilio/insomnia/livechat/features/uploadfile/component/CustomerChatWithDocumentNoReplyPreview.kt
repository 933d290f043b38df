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
    // This matches the reply preview's sample except that incomingMessage is not empty.
    val message = DocumentMessage(
        idMsg = 1,
        incomingMessage = "Atau",
        time = "20.19",
        chatText = "CV. Example Works.pdf",
        bubbleColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        textColor = StyleConstants.DEFAULT_TEXT_COLOR,
        documentType = "document",
        isCustomer = true
    )

    // isTextReply is false and replyContent is null, so the component is shown with no reply
    // content at all.
    CustomerChatWithDocument(
        message = message,
        isTextReply = false,
        replyContent = null,
        onMessageCallback = {},
        onReplyCallback = {},
        onDocumentCallback = {},
        backgroundColor = colorError
    )
}
