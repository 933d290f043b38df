/*
 * Renders a document chat bubble with a short caption and a short file name. invoke builds one
 * fixed DocumentMessage and passes it straight to CustomerChatWithDocument, keeping no state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Because this is an object with operator invoke, it is called as ShortDocumentPreview(), like a
 * plain composable function.
 */
object ShortDocumentPreview {
    @Composable
    operator fun invoke() {
        val messageData = DocumentMessage(
            chatId = 1,
            message = "Atau",
            time = "20.19",
            fileName = "CV. Contoh Karya.pdf",
            backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            textColor = StyleConstants.DEFAULT_TEXT_COLOR,
            "document",
            isLoading = false
        )
        // The callbacks are no-ops wrapped in remember, so the same lambda instances are reused
        // across recompositions.
        CustomerChatWithDocument(
            document = messageData,
            isReplying = true,
            replyMessage = null,
            onReplyClicked = remember { {} },
            onCancelReplyClicked = remember { {} },
            onDownloadClicked = remember { {} },
            bubbleBgColor = colorError
        )
    }
}
