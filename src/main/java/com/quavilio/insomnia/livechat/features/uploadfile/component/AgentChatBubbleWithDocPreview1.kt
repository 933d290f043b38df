/*
 * Shows AgentChatBubbleWithDoc in the Compose preview pane with one fixed DocumentMessage and
 * empty callbacks, so the bubble can be inspected without a live chat. The @Preview annotation is
 * the only way this function is reached, and showBackground draws a plain backdrop behind it.
 *
 * Renders AgentChatBubbleWithDoc once with hard-coded sample data, so the bubble can be viewed
 * outside a live chat. Calling the object like a function runs invoke, which keeps no state
 * between calls.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The object holds the preview function, which keeps it out of the package's top-level
 * declarations, and the invoke operator.
 */
object AgentChatBubbleWithDocPreview1 {
    @Preview(showBackground = true)
    @Composable
    fun AgentChatBubbleWithDocPreview1() {
        // This case has non-empty body text, a file name that repeats one segment three times,
        // isFromAgent false, isDeleted true, no reply message and both click actions enabled, with
        // themeColor set to colorError.
        AgentChatBubbleWithDoc(
            message = DocumentMessage(
                id = 1,
                text = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileUrl = "Sample Firm - Sample Firm - Sample Firm.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                messageType = "document",
                isFromAgent = false,
                isRead = false,
                isDeleted = true
            ),
            replyMessage = null,
            themeColor = colorError,
            onStartReplyingClick = { },
            onCopyMessageClick = { },
            onDeleteMessageClick = { },
            canClickAbleAtionBoth = true
        )
    }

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
