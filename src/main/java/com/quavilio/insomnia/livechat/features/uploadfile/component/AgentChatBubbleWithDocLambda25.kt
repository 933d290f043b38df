/*
 * Renders the agent document bubble with an empty caption, a long file name and a long reply, all
 * fixed in code, so a document with no caption text can be checked beside a reply. The loading and
 * error flags are false, and the click callbacks do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal object AgentChatBubbleWithDocLambda25 {
  val content: @Composable () -> Unit = @Composable {
    // The reply text is the same as in the one-word-caption variant; only the caption and the file
    // name differ.
    AgentChatBubbleWithDoc(
      document = DocumentMessage(
        chatId = 1L,
        message = "",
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
      replyMessage =
      "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
      isReplying = false,
      onDownloadClicked = {},
      onReplyClicked = {},
      onCancelReplyClicked = {}
    )
  }
}
