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
    // The localPath is an android.resource URI to a drawable packaged with the app, so the preview
    // needs no network or storage; the profile picture and name are both switched off.
    AgentChatBubbleWithVideo(
        parentMessage = VideoMessage(
            id = 2,
            payload = "Some Message",
            timestamp = "09.56",
            senderName = null,
            localPath = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
            background = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
            textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
            isLiveLocation = false,
            isStaticLocation = false,
            isVideo = false,
            sendingStatus = null
        ),
        videoMessage = "This is reply message This is reply message This is reply message This is reply message This is reply message This is reply message This is reply message This is reply message ",
        showAgentProfilePicture = false,
        showAgentTextName = false,
        onLongClick = { null },
        onClick = { },
        onClickTtsIcon = { },
        onUrlClicked = { },
        onClickDownloadVideo = { },
        onClickParentBubble = { },
    )
}
