/*
 * Renders a design-time preview of the agent video bubble in its reply form. A fixed VideoMessage
 * is passed as the parent message, and a long repeated string is passed as the reply text. Every
 * callback is a no-op, so no action leaves the preview.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Preview
@Composable
fun AgentChatBubbleWithVideoReplyPreview() {
    // The videoUrl is an android.resource URI to a drawable packaged with the app, so the preview
    // needs no network or storage; the reply state and the time are both switched off.
    AgentChatBubbleWithVideo(
        video = VideoMessage(
            chatId = 2,
            message = "Some Message",
            time = "09.56",
            previewBitmap = null,
            videoUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
            backgroundColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            isError = false,
            isLoading = false,
            isDownloaded = false
        ),
        replyMessage = "This is reply message This is reply message This is reply message This is reply message This is reply message This is reply message This is reply message This is reply message ",
        isReplying = false,
        showTime = false,
        previewBitmap = { null },
        onVideoClicked = { },
        onReplyClicked = { },
        onCancelReplyClicked = { },
        onDownloadClicked = { },
        onLoadPreview = { },
    )
}
