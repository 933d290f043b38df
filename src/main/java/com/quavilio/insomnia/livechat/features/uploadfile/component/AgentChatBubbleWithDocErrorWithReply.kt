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
    // showError is true and isEnded false, while showReplyBox is true with a non-null replyToMsg,
    // so the error state is paired with a visible reply box.
    AgentChatBubbleWithDoc(
        message = DocumentMessage(
            id = 1,
            agentName = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
            timestamp = "20.19",
            docName = "CV. Sample Works - CV. Sample Works - CV. Sample Works.pdf",
            bubbleBackgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            timestampColor = "document",
            showError = true,
            showAgentName = false,
            isEnded = false
        ),
        replyToMsg = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        errorColor = colorError,
        showReplyBox = true,
        uploadStarted = {},
        uploadSuccess = {},
        uploadFailed = {})
}
