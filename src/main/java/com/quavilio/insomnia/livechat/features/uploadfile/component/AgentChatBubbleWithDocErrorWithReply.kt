/*
 * Draws a single agent document bubble by handing AgentChatBubbleWithDoc a fixed DocumentMessage,
 * a repeated reply text and colorError. It takes no arguments and holds no state, so each call
 * renders identical content, and its three upload callbacks are empty lambdas that ignore every
 * event.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocErrorWithReply() {
    // isError is true and isDownloaded false, while isReplying is true with a non-null replyMessage,
    // so the error state is paired with a visible reply box.
    AgentChatBubbleWithDoc(
        document = DocumentMessage(
            chatId = 1,
            message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            time = "20.19",
            fileName = "CV. Sample Works - CV. Sample Works - CV. Sample Works.pdf",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            messageType = "document",
            isError = true,
            isLoading = false,
            isDownloaded = false
        ),
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        isReplying = true,
        onDownloadClicked = {},
        onReplyClicked = {},
        onCancelReplyClicked = {})
}
