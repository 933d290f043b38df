/*
 * Renders AgentChatBubbleWithDoc with a DocumentMessage flagged isDownloaded, isReplying false and
 * replyMessage null. The bubble therefore gets a downloaded document without reply mode. The retry,
 * image and document callbacks are empty functions held in remember, which keeps their references
 * stable across recompositions.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Define STATIC Lambdas for remember
internal val AgentChatBubbleWithDocLambda1334276839: @Composable () -> Unit = {
    val dummyImageMessage = DocumentMessage(
        chatId = 1L,
        message = "Atau",
        time = "20.19",
        fileName = "CV.pdf",
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        messageType = "document",
        isError = false,
        isLoading = false,
        isDownloaded = true,
    )
    val noOpLambda = remember { ::noOpCallback1 }
    val noOpLambda2 = remember { ::noOpCallback3 }
    val noOpLambda5 = remember { ::noOpCallback5 }

    AgentChatBubbleWithDoc(
        document = dummyImageMessage,
        replyMessage = null,
        bubbleBgColor = colorError,
        isReplying = false,
        onDownloadClicked = noOpLambda,
        onReplyClicked = noOpLambda2,
        onCancelReplyClicked = noOpLambda5
    )
}

/**
 * Given to onDownloadClicked through noOpLambda. It is empty, so a retry tap does nothing.
 */
private fun noOpCallback1() {

}

/**
 * Given to onReplyClicked through noOpLambda2, with an empty body.
 */
private fun noOpCallback3() {

}

/**
 * Given to onCancelReplyClicked through noOpLambda5, with an empty body.
 */
private fun noOpCallback5() {

}
