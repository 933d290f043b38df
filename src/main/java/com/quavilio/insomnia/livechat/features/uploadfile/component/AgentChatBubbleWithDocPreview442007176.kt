/*
 * Previews a document message sent by the current user in AgentChatBubbleWithDoc, with the short
 * text "Atau", the file name "CV.pdf" and a long repeated quote.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
private fun AgentChatBubbleWithDocPreview2() {
    // isError and isReplying are both true here, so the data flag and the bubble's side flag agree;
    // keeping them equal avoids previewing a mismatched case. All listeners are empty lambdas.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
            message = "Atau",
            time = "20.19",
            fileName = "CV.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = true,
            isLoading = false,
            isDownloaded = false
        ),
        isReplying = true,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        onDownloadClicked = {},
        onReplyClicked={}, onCancelReplyClicked = {}
    )
}
