/*
 * Renders AgentChatBubbleWithDoc once from a hard-coded DocumentMessage with a one-word caption,
 * no reply text and all callbacks empty. This gives the bubble its plainest set of inputs.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent document bubble with a short caption and no flags set.
internal object AgentChatBubbleWithDocShortTextPreview {
  /**
   * replyMessage is null and every boolean in the message and the call is false, so no download,
   * reply or quick-reply input is active. Only the caption, name, time and colors are passed with
   * real values.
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
            isDownloaded = false
          ),
      replyMessage = null,
      bubbleBgColor = colorError,
      isReplying = false,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
