/*
 * Renders AgentChatBubbleWithDoc from a hard-coded DocumentMessage with the answered-quick-reply
 * flag on, plus a one-word caption and a long reply text. Callbacks are empty, so the drawn bubble
 * reacts to no input.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent document bubble marked as an answered quick reply, with reply text.
internal object AgentChatBubbleWithDocAnsweredQuickReplyPreview {
  /**
   * The message's isError is false while the isReplying parameter is true, so
   * this case gives the two inputs different values. isLoading stays false, which leaves
   * isDownloaded as the only message flag set.
   */
  val lambda: @Composable () -> Unit = {
    AgentChatBubbleWithDoc(
      document =
          DocumentMessage(
            chatId = 1,
            message = "Atau",
            time = "20.19",
            fileName = "CV.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = false,
            isLoading = false,
            isDownloaded = true
          ),
      replyMessage =
          "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
      bubbleBgColor = colorError,
      isReplying = true,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
