/*
 * Composes the smallest agent document bubble: an empty caption, a short file name, no reply, the
 * avatar shown and the options flag off. All values are fixed, and the click callbacks do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object AgentChatBubbleWithDocLambda27 {
  val content: @Composable () -> Unit = @Composable {
    // The id is 1L here as in every variant, so the samples differ only in caption, file name,
    // reply and the two display flags.
    AgentChatBubbleWithDoc(
      document = DocumentMessage(
        chatId = 1L,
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
      replyMessage = null,
      isReplying = true,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
