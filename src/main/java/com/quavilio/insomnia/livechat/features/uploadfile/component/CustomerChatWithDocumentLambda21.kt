/*
 * Renders CustomerChatWithDocument for the minimal case: an empty message string, a short file
 * name, an unread state and null for quote. The longer samples pass a quote string instead of
 * null.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample content: document without text and without a quoted reply
private object CustomerChatWithDocumentLambda21 {
    /**
     * The composable operator invoke builds all arguments inline and keeps no state of its own.
     */
    @Composable
    operator fun invoke() {
        // The no-op handlers are remembered, so their identity stays fixed across recompositions.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "",
                time = "20.19",
                fileName = "CV. Example Corp.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false,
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
