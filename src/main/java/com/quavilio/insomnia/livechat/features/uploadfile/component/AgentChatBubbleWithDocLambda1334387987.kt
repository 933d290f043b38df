/*
 * Renders AgentChatBubbleWithDoc with a DocumentMessage flagged isError, isReplying false and a long
 * repeated text passed as replyMessage. message holds a whole sentence rather than a short
 * name, so the bubble receives long text in both message and replyMessage. The callbacks are
 * empty functions remembered once, so recompositions reuse the same references.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Define STATIC Lambdas for remember
internal val AgentChatBubbleWithDocLambda1334387987: @Composable () -> Unit = {
    val dummyImageMessage = DocumentMessage(
        chatId = 1L,
        message = "Atau boleh kirim dokumen saja disini. Berikut format formulirnya.",
        time = "20.19",
        fileName = "Acme Docs - Acme Docs - Acme Docs.pdf",
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        messageType = "document",
        isError = true,
        isLoading = false,
        isDownloaded = false,
    )
    val noOpLambda = remember { ::noOpCallback1 }
    val noOpLambda2 = remember { ::noOpCallback3 }
    val noOpLambda5 = remember { ::noOpCallback5 }

    AgentChatBubbleWithDoc(
        document = dummyImageMessage,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        isReplying = false,
        onDownloadClicked = noOpLambda,
        onReplyClicked = noOpLambda2,
        onCancelReplyClicked = noOpLambda5
    )
}

/**
 * Bound through noOpLambda to onDownloadClicked, with an empty body.
 */
private fun noOpCallback1() {

}

/**
 * Bound through noOpLambda5 to onCancelReplyClicked. Its position above noOpCallback3 has no effect on which
 * parameter it reaches.
 */
private fun noOpCallback5() {

}

/**
 * Bound through noOpLambda2 to onReplyClicked, with an empty body.
 */
private fun noOpCallback3() {

}
