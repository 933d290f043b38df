/*
 * Renders AgentChatBubbleWithDoc from a hard-coded DocumentMessage together with a long reply
 * text, which exercises the incoming-reply inputs. Every callback stays empty, and nothing is
 * stored between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Sample agent document bubble shown as an incoming reply with reply text.
internal object AgentChatBubbleWithDocIncomingReplyPreview {
  /**
   * isIncomingReply is true both inside the message and as the separate parameter, so the two
   * inputs agree here. The reply text repeats one sentence nine times to give a long quoted block,
   * and the caption is empty.
   */
  val lambda: @Composable () -> Unit = {
    AgentChatBubbleWithDoc(
      chatMessage =
          DocumentMessage(
            id = 1,
            text = "",
            time = "20.19",
            docName = "CV.pdf",
            bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            type = "document",
            isIncomingReply = true,
            isDownloading = false,
            isAnsweredQuickReplyBubble = false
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
