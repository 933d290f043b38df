/*
 * Renders AgentChatBubbleWithDoc once from a hard-coded DocumentMessage and empty handlers, so the
 * bubble can be drawn in this state without live chat data. The object holds no state, and each
 * call of lambda builds a new message with the same values.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent document bubble with an empty caption and the downloading flag set.
internal object AgentChatBubbleWithDocDownloadingPreview {
  /**
   * A function-typed val, not a function, so callers run it as lambda() inside composition. The
   * download, document and long-press callbacks are empty, so input changes nothing. replyMessage is
   * null.
   */
  val lambda: @Composable () -> Unit = {
    AgentChatBubbleWithDoc(
      document =
          DocumentMessage(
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
      replyMessage = null,
      bubbleBgColor = colorError,
      isReplying = false,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
