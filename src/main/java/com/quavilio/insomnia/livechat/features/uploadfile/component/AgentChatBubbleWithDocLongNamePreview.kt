/*
 * Renders AgentChatBubbleWithDoc from a hard-coded DocumentMessage whose name runs to several
 * dozen characters. This gives a fixed case for a long name shown beside a caption. The object
 * keeps nothing between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent document bubble with a caption and a long document name.
internal object AgentChatBubbleWithDocLongNamePreview {
  /**
   * Invoked as lambda() from composable context. replyMessage is null and both isError and isReplying
   * are false, so only the caption and name differ from the simpler cases. All three callbacks are
   * empty lambdas.
   */
  val lambda: @Composable () -> Unit = {
    AgentChatBubbleWithDoc(
      document =
          DocumentMessage(
            chatId = 1,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "CV. Example Studio - CV. Example Studio - CV. Example Studio.pdf",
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
