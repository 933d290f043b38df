/*
 * Renders AgentChatBubbleWithDoc with a DocumentMessage in which isDoc, isImage and isPdf are all
 * false. The bubble also gets hasError true and a long repeated text in contentImage. The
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
        id = 1L,
        senderName = "Atau",
        timestamp = "20.19",
        documentUrl = "CV.pdf",
        backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        contentColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
        type = "document",
        isDoc = false,
        isImage = false,
        isPdf = false,
    )
    val noOpLambda = remember { ::noOpCallback1 }
    val noOpLambda2 = remember { ::noOpCallback3 }
    val noOpLambda5 = remember { ::noOpCallback5 }

    AgentChatBubbleWithDoc(
        message = dummyImageMessage,
        contentImage = "This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message This is a reply message ",
        errorColor = colorError,
        hasError = true,
        onRetryClick = noOpLambda,
        onImageClick = noOpLambda2,
        onDocClick = noOpLambda5
    )
}

/**
 * Bound to onRetryClick through noOpLambda, with no body.
 */
private fun noOpCallback1() {

}

/**
 * Bound to onImageClick through noOpLambda2, with no body.
 */
private fun noOpCallback3() {

}

/**
 * Bound to onDocClick through noOpLambda5, with no body.
 */
private fun noOpCallback5() {

}
