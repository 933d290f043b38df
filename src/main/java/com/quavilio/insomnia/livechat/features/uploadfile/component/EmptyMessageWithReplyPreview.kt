/*
 * Builds a sample document bubble with empty text, isInvalid set and isReply true, but with a null
 * textReply, to view CustomerChatWithDocument in that state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun EmptyMessageWithReplyPreview() {
    // Differs from EmptyMessagePreview only by isReply = true, and from AtauWithReplyPreview only
    // by the empty text, so each pair of these three samples changes one input.
    CustomerChatWithDocument(
        documentMessage = DocumentMessage(
            id = 1L,
            text = "",
            size = "20.19",
            filename = "CV. Example Corp.pdf",
            customerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            customerTextColor = StyleConstants.DEFAULT_TEXT_COLOR,
            agentDocumentLink = "document",
            isInvalid = true,
        ),
        onOpenDocument = { },
        isReply = true,
        textReply = null,
        onResend = { },
        onBackFromError = { },
        errorColor = colorError,
    )
}
