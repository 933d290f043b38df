/*
 * Composes AgentChatBubbleWithDoc once from constant sample data, and every click, tap and
 * long-click handler is an empty lambda, so interacting with the result changes nothing. Invoking
 * the object, as AgentChatBubbleWithDocPreviewLambda1089967634(), is the only entry point, and it
 * keeps no state between compositions.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreviewLambda1089967634 {

    @Composable
    operator fun invoke() {
        // A two-letter message text sits beside a long file name and a long reply quote, with
        // isLoading on, isDownloaded off and the bubble unselected.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                chatId = 1,
                message = "Me",
                time = "20.19",
                fileName = "CV. Example Company - CV. Example Company - CV. Example Company.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isError = false,
                isLoading = true,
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
