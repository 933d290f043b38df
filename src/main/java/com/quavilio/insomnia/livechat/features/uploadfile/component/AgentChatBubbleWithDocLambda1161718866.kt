/*
 * Renders AgentChatBubbleWithDoc with a DocumentMessage in which isError, isLoading and isDownloaded are all
 * false. The bubble also gets isReplying true and a long repeated text in replyMessage. The
 * callbacks are empty functions whose references are held by remember, so recomposition keeps
 * passing the same instances.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

// Define STATIC Lambdas for remember
internal val AgentChatBubbleWithDocLambda1161718866: @Composable () -> Unit = {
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
        isDownloaded = false,
    )
    val noOpLambda = remember { ::noOpCallback1 }
    val noOpLambda2 = remember { ::noOpCallback3 }
    val noOpLambda5 = remember { ::noOpCallback5 }

    AgentChatBubbleWithDoc(
        document = dummyImageMessage,
        replyMessage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        bubbleBgColor = colorError,
        isReplying = true,
        onDownloadClicked = noOpLambda,
        onReplyClicked = noOpLambda2,
        onCancelReplyClicked = noOpLambda5
    )
}

/**
 * Bound to onDownloadClicked through noOpLambda, with no body.
 */
private fun noOpCallback1() {

}

/**
 * Bound to onReplyClicked through noOpLambda2, with no body.
 */
private fun noOpCallback3() {

}

/**
 * Bound to onCancelReplyClicked through noOpLambda5, with no body.
 */
private fun noOpCallback5() {

}
