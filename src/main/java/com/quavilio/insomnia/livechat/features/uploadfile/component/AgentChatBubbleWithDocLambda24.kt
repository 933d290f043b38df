/*
 * Draws an agent document bubble from fixed values that pair a one-word caption and a short file
 * name with a long quoted reply, so the reply area can be seen next to a small document card. No
 * chat state is read, and the three click callbacks are empty lambdas.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object AgentChatBubbleWithDocLambda24 {
  val content: @Composable () -> Unit = @Composable {
    // The reply string repeats one sentence and ends in a space, which gives a text long enough to
    // wrap over several lines.
    AgentChatBubbleWithDoc(
      document = DocumentMessage(
        chatId = 1L,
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
      bubbleBgColor = colorError,
      replyMessage =
      "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
      isReplying = false,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
