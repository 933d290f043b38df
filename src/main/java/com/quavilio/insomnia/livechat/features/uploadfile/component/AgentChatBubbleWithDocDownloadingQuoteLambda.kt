/*
 * Renders one agent document bubble from fixed sample data for a document that is still
 * downloading, with the long reply quote and no avatar. All three callbacks are empty lambdas, so
 * nothing happens when they are invoked.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

private object AgentChatBubbleWithDocDownloadingQuoteLambda {
  @Composable
  operator fun invoke() {
    // isLoading is the only message flag set to true, while isError and isDownloaded stay false. The
    // quote is the same nine-times-repeated sentence.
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
