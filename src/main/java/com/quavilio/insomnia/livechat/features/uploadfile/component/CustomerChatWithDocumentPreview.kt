/*
 * Renders CustomerChatWithDocument once with a fixed DocumentMessage, so the bubble can be viewed.
 * Calling the object runs invoke, which wires the three no-op members in as its click and
 * long-click handlers.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object CustomerChatWithDocumentPreview {
    fun onPrimaryClick() {}
    fun onSecondaryClick() {}
    fun onLongClick() {}

    @Composable
    operator fun invoke() {
        // isLoading is false and isReplying is false, so the message is set up as neither failed
        // nor uploading. colorError is still passed as bubbleBgColor.
        CustomerChatWithDocument(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau",
                time = "20.19",
                fileName = "CV. Sample Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
                textColor = StyleConstants.DEFAULT_TEXT_COLOR,
                messageType = "document",
                isLoading = false
            ),
            onReplyClicked = ::onLongClick,
            isReplying = false,
            onCancelReplyClicked = ::onPrimaryClick,
            onDownloadClicked = ::onSecondaryClick,
            bubbleBgColor = colorError,
            replyMessage = null
        )
    }
}
