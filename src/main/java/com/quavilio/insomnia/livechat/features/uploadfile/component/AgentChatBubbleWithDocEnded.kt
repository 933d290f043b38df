/*
 * Draws one agent document bubble through AgentChatBubbleWithDoc with fixed values and upload
 * callbacks that do nothing.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
fun AgentChatBubbleWithDocEnded() {
    // The message matches the ended-with-reply variant, but replyToMsg is null and showReplyBox is
    // false, so no reply content is supplied at all; isEnded is the only state flag set.
    AgentChatBubbleWithDoc(
        message = DocumentMessage(
            id = 1,
            agentName = "Me",
            timestamp = "20.19",
            docName = "CV. Sample Works - CV. Sample Works - CV. Sample Works.pdf",
            bubbleBackgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            timestampColor = "document",
            showError = false,
            showAgentName = false,
            isEnded = true
        ),
        replyToMsg = null,
        errorColor = colorError,
        showReplyBox = false,
        uploadStarted = {},
        uploadSuccess = {},
        uploadFailed = {})
}
