/*
 * Renders AgentChatBubbleWithDoc once with a fixed DocumentMessage that sets only the isLoading
 * flag, passes no replyMessage, and sets isReplying to true. The three callbacks are empty top-level
 * functions. Their references are wrapped in remember, so every recomposition passes the same
 * instances.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Define STATIC Lambdas for remember
internal val AgentChatBubbleWithDocLambda1100493696: @Composable () -> Unit = {
    val dummyImageMessage = DocumentMessage(
        chatId = 1L,
        message = "Me",
        time = "20.19",
        fileName = "Acme Docs - Acme Docs - Acme Docs.pdf",
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        messageType = "document",
        isError = false,
        isLoading = true,
        isDownloaded = false,
    )
    val noOpLambda = remember { ::noOpCallback1 }
    val noOpLambda2 = remember { ::noOpCallback3 }
    val noOpLambda5 = remember { ::noOpCallback5 }

    AgentChatBubbleWithDoc(
        document = dummyImageMessage,
        replyMessage = null,
        bubbleBgColor = colorError,
        isReplying = true,
        onDownloadClicked = noOpLambda,
        onReplyClicked = noOpLambda2,
        onCancelReplyClicked = noOpLambda5
    )
}

/**
 * Passed as onDownloadClicked through noOpLambda, so a retry tap has no effect.
 */
private fun noOpCallback1() {

}

/**
 * Passed as onReplyClicked through noOpLambda2, with an empty body.
 */
private fun noOpCallback3() {

}

/**
 * Passed as onCancelReplyClicked through noOpLambda5, so tapping the document does nothing.
 */
private fun noOpCallback5() {

}
