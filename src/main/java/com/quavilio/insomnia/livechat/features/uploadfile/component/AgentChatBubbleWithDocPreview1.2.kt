/*
 * Renders AgentChatBubbleWithDoc once with hard-coded sample data, so the bubble can be viewed
 * outside a live chat. Calling the object like a function runs invoke, which keeps no state
 * between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview1 {
    @Composable
    operator fun invoke() {
        // In this sample the message is marked read and the copy button is shown. The text is 216
        // characters long, because the 24-character phrase is repeated 9 times. The three action
        // lambdas are empty, so taps do nothing.
        AgentChatBubbleWithDoc(
            message = DocumentMessage(
                id = 1,
                chatbotName = "",
                docSize = "20.19",
                senderTime = "CV.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                documentPath = "document",
                isFrom = false,
                isRead = true,
                isRecognize = false,
            ), text = "This is a reply message ".repeat(9),
            textColor = colorError,
            shouldShowCopyBtn = true,
            onFirstActionClicked = { },
            onSecondActionClicked = { },
            onThirdActionClicked = { }
        )
    }
}
