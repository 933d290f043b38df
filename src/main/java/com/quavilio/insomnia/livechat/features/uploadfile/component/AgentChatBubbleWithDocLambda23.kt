/*
 * Holds a composable lambda that draws one agent document bubble from fixed sample values: a long
 * caption, a long file name, no reply and the options flag on. Every click callback does nothing,
 * so the bubble can be shown without any chat state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object AgentChatBubbleWithDocLambda23 {
  /**
   * The property of the object is initialised once, so each call draws the same bubble with the
   * same data.
   */
  val content: @Composable () -> Unit = @Composable {
    AgentChatBubbleWithDoc(
      document = DocumentMessage(
        chatId = 1L,
        message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
        time = "20.19",
        fileName =
        "Sample Works - Sample Works - Sample Works.pdf",
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        messageType = "document",
        isError = true,
        isLoading = false,
        isDownloaded = false
      ),
      bubbleBgColor = colorError,
      replyMessage = null,
      isReplying = false,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
