/*
 * Supplies a composable that draws the agent document bubble with the avatar shown and the options
 * flag off, using the long caption and the long file name with no reply. All values are constants
 * and the callbacks are empty, so nothing changes between recompositions.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object AgentChatBubbleWithDocLambda26 {
  val content: @Composable () -> Unit = @Composable {
    // Apart from these two flags, the data matches the first long-caption variant.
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
