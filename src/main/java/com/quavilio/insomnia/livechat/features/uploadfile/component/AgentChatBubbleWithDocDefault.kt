/*
 * Draws one agent document bubble through AgentChatBubbleWithDoc with fixed sample values and
 * empty upload callbacks, as the baseline case.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocDefault() {
    // Every state flag is false and showReplyBox is off even though replyToMsg carries text, so
    // none of the error, ended or reply-box states is requested; it matches the error variant
    // apart from showError and agentName.
    AgentChatBubbleWithDoc(
        message = DocumentMessage(
            id = 1,
            agentName = "Atau",
            timestamp = "20.19",
            docName = "CV.pdf",
            bubbleBackgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            timestampColor = "document",
            showError = false,
            showAgentName = false,
            isEnded = false
        ),
        replyToMsg = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        errorColor = colorError,
        showReplyBox = false,
        uploadStarted = {},
        uploadSuccess = {},
        uploadFailed = {})
}
