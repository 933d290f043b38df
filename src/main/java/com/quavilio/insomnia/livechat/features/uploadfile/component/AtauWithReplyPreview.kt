/*
 * Builds a sample document bubble with the text Atau, with isInvalid set and isReply true but no
 * reply text, to view that mix of CustomerChatWithDocument inputs.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
private fun AtauWithReplyPreview() {
    // A null textReply together with isReply = true is the case this sample covers. All callbacks
    // are empty lambdas, so taps do nothing.
    CustomerChatWithDocument(
        documentMessage = DocumentMessage(
            id = 1L,
            text = "Atau",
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
