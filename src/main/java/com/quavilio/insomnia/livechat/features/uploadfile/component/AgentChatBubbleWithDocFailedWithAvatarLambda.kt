/*
 * Renders one agent document bubble from fixed sample data for a failed document, with the avatar
 * shown, no quote and callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Private to this file and called through invoke inside a composition.
 */
private object AgentChatBubbleWithDocFailedWithAvatarLambda {
  @Composable
  operator fun invoke() {
    // isError is the only message flag set to true; message is "Atau" and replyMessage is null.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
      message = "Atau",
            time = "20.19",
            fileName = "CV.pdf",
      backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
      textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = true,
            isLoading = false,
            isDownloaded = false
        ),
        replyMessage = null,
        bubbleBgColor = colorError,
        isReplying = true
    ,
      onDownloadClicked = {
      },
      onReplyClicked = {
      },
      onCancelReplyClicked = {
      },)
  }
}
