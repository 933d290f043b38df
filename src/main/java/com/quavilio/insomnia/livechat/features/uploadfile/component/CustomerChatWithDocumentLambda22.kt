/*
 * Renders CustomerChatWithDocument with an empty message, a short file name and a null quote. The
 * DocumentMessage carries isRead = true, while the call's own isRead argument is false, so the two
 * flags are set independently in this sample.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample content: read document without text and without a quoted reply
private object CustomerChatWithDocumentLambda22 {
    /**
     * The composable operator invoke lets the private object be called like a function, and it
     * takes no input.
     */
    @Composable
    operator fun invoke() {
        // Each empty handler sits in remember, so the same instance is passed on every
        // recomposition.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "",
                time = "20.19",
                fileName = "CV. Example Corp.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = true,
            ),
            isReplying = false,
            replyMessage = null,
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError,
        )
    }
}
