/*
 * Renders AgentChatBubbleWithDoc for a DocumentMessage flagged isLoading, with a short fileName,
 * no replyMessage and isReplying true. Background and content colors come from StyleConstants. The
 * empty callbacks are wrapped in remember, so their references stay identical across
 * recompositions.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Define STATIC Lambdas for remember
internal val AgentChatBubbleWithDocLambda1298486865: @Composable () -> Unit = {
    val dummyImageMessage = DocumentMessage(
        chatId = 1L,
        message = "Atau",
        time = "20.19",
        fileName = "CV.pdf",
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
 * Used as onReplyClicked through noOpLambda2. Declaring it before noOpCallback1 changes nothing,
 * because top-level functions can be referenced in any order.
 */
private fun noOpCallback3() {

}

/**
 * Used as onDownloadClicked through noOpLambda, with an empty body.
 */
private fun noOpCallback1() {

}

/**
 * Used as onCancelReplyClicked through noOpLambda5, with an empty body.
 */
private fun noOpCallback5() {

}
