/*
 * Renders one agent document bubble from fixed sample data for a downloading document with the
 * long reply quote and no avatar. It matches the downloading-quote sample except that message is
 * set to "Atau", and its callbacks are empty lambdas.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object AgentChatBubbleWithDocDownloadingQuoteWithLocalIdLambda {
  @Composable
  operator fun invoke() {
    // isLoading is true and isError and isDownloaded are false, so the only difference from the plain
    // downloading sample is message.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
      message = "Atau",
            time = "20.19",
            fileName = "CV.pdf",
      backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
      textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = false,
            isLoading = true,
            isDownloaded = false
        ),
        bubbleBgColor = colorError,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        isReplying = false
    ,
      onDownloadClicked = {
      },
      onReplyClicked = {
      },
      onCancelReplyClicked = {
      },)
  }
}
