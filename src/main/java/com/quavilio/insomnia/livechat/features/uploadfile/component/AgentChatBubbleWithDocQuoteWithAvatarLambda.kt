/*
 * Renders one agent document bubble from fixed sample data with a long reply quote and the avatar
 * shown, for a document that is not yet seen. The download, more-option and dismiss callbacks are
 * empty lambdas, so nothing happens when they are invoked.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object AgentChatBubbleWithDocQuoteWithAvatarLambda {
  @Composable
  operator fun invoke() {
    // The quote is one sentence repeated nine times, which gives a long string; isReplying is true
    // and every message flag is false.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
      message = "",
            time = "20.19",
            fileName = "CV.pdf",
      backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
      textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = false,
            isLoading = false,
            isDownloaded = false
        ),
        bubbleBgColor = colorError,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        isReplying = true
    ,
      onDownloadClicked = {
      },
      onReplyClicked = {
      },
      onCancelReplyClicked = {
      },)
  }
}
