/*
 * Builds the same long-text, long-file-name DocumentMessage as AgentChatBubbleWithDocPreview7 and
 * hands it to AgentChatBubbleWithDoc with no-op click, tap and long-click lambdas. Only two inputs
 * differ between the two objects, so rendering both side by side isolates their effect. It is
 * composed by calling AgentChatBubbleWithDocPreview8() through the operator invoke.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview8 {

    @Composable
    operator fun invoke() {
        // The two differences are that isLoading is false and isReplying is false here, whereas
        // AgentChatBubbleWithDocPreview7 sets both to true.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company - CV. Example Company - CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = false,
                isDownloaded = false
            ),
            replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            bubbleBgColor = colorError,
            isReplying = false,
            onDownloadClicked = { /* Ignore the click */ },
            onReplyClicked = { /* Ignore the tap */ },
            onCancelReplyClicked = { /* Ignore the long click */ }
        )
    }
}
