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
   * isError inside the message and the isReplying parameter are both true, so the two inputs
   * agree here. The reply text repeats one sentence nine times to give a long quoted block,
   * and the caption is empty.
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
            isError = true,
            isLoading = false,
            isDownloaded = false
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
