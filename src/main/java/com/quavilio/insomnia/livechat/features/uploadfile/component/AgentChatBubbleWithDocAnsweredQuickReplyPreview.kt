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
   * The message's own isIncomingReply is false while the isIncomingReply parameter is true, so
   * this case gives the two inputs different values. isDownloading stays false, which leaves
   * isAnsweredQuickReplyBubble as the only message flag set.
   */
  val lambda: @Composable () -> Unit = {
    AgentChatBubbleWithDoc(
      chatMessage =
          DocumentMessage(
            id = 1,
            text = "Atau",
            time = "20.19",
            docName = "CV.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            type = "document",
            isIncomingReply = false,
            isDownloading = false,
            isAnsweredQuickReplyBubble = true
          ),
      replyText =
          "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
      replyingToColor = colorError,
      isIncomingReply = true,
      onDownloadButtonClick = {},
      onDocumentClick = {},
      onLongPress = {}
    )
  }
}
