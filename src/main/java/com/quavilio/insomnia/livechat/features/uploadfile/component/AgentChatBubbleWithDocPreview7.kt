/*
 * Composes AgentChatBubbleWithDoc once with hard-coded sample values and handlers that do nothing,
 * giving a fixed-state rendering of the document bubble. The object's operator invoke means it is
 * called as AgentChatBubbleWithDocPreview7() within composition, and it holds no state of its own,
 * so each recomposition rebuilds the same DocumentMessage.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object AgentChatBubbleWithDocPreview7 {

    @Composable
    operator fun invoke() {
        // Unlike its neighbours, this one sets isSelected to true alongside showTail, together
        // with a long file name, longer message text and a long reply quote.
        AgentChatBubbleWithDoc(
            document = DocumentMessage(
                id = 1,
                text = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
                time = "20.19",
                fileName = "CV. Example Company - CV. Example Company - CV. Example Company.pdf",
                bubbleColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                mimeType = "document",
                isFromAgent = false,
                showTail = true,
                isFirstInGroup = false
            ),
            repliedMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
            repliedColor = colorError,
            isSelected = true,
            onClick = { /* Ignore the click */ },
            onTap = { /* Ignore the tap */ },
            onLongClick = { /* Ignore the long click */ }
        )
    }
}
