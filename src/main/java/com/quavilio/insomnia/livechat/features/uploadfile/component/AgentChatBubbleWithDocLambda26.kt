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
      data = DocumentMessage(
        id = 1L,
        caption = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
        createdAt = "20.19",
        documentName =
        "Sample Works - Sample Works - Sample Works.pdf",
        bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        type = "document",
        showOption = false,
        isLoading = false,
        isLoadError = false
      ),
      errorColor = colorError,
      replyMessage = null,
      showAgentAvatar = true,
      onDocumentClick = {},
      onFavoriteClicked = {},
      onRetryClicked = {}
    )
  }
}
