/*
 * Renders AgentChatBubbleWithDoc with the longest fixed strings of the set: a full sentence in
 * chatbotName, a 58-character senderTime and 216 characters of text. Calling the object runs
 * invoke, which holds no state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview4 {
    // jika dokumen memiliki teks | jika mengembalikan teks
    @Composable
    operator fun invoke() {
        // Both a document message and a text are passed here, which is the case the comment above
        // names. isRead and isRecognize are false, the copy button is on, and all three callbacks
        // do nothing.
        AgentChatBubbleWithDoc(
            message = DocumentMessage(
                id = 1,
                chatbotName = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                docSize = "20.19",
                senderTime = "CV. Sample Works - CV. Sample Works - CV. Sample Works.pdf",
                backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                documentPath = "document",
                isFrom = false,
                isRead = false,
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
