/*
 * Renders one agent document bubble from fixed sample data for a document that has been seen, with
 * no quote, no avatar and callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Private, so only this file can use it; the invoke operator lets it be called as
 * AgentChatBubbleWithDocSeenLambda() from a composable context.
 */
private object AgentChatBubbleWithDocSeenLambda {
  @Composable
  operator fun invoke() {
    // Only isDownloaded is true here, while isError and isLoading stay false.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
      message = "",
            time = "20.19",
            fileName = "CV.pdf",
      backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
      textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = false,
            isLoading = false,
            isDownloaded = true
        ),
        replyMessage = null,
        bubbleBgColor = colorError,
        isReplying = false
    ,
      onDownloadClicked = {
      },
      onReplyClicked = {
      },
      onCancelReplyClicked = {
      },)
  }
}
