/*
 * Renders one agent message that carries a video as a chat bubble: an optional quoted reply, a
 * 16:9 video box, an optional caption, and a row with the timestamp and send-error status below
 * it. When the composable first enters composition, and whenever the video URL changes, a remote
 * URL is handed to the caller's preload callback. The thumbnail is chosen from the message's own
 * bitmap or from the caller's bitmap lookup. The only state kept here is the measured timestamp
 * height, which the timestamp writes during layout and the reply icon reads as bottom padding. The
 * preview functions at the end render the bubble with and without a quote, a tail and the reply
 * action.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxBackground
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

//@formatter:off
@Composable
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
fun AgentChatBubbleWithVideoWithoutTimePreview() {
    // This preview has no quote, no reply action and a tailed bubble; the bitmap lambda returns
    // null, so only a bitmap already on the message could fill the box.
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithVideo(video = VideoMessage(chatId = 1, time = null, previewBitmap = null, backgroundColor = Color.Red, textColor = Color.White, videoUrl = "", message = "Example text message."), replyMessage = null, showTime = true, isReplying = false, previewBitmap = { null }, onReplyClicked = { }, onVideoClicked = { _ -> }, onDownloadClicked = { }, onLoadPreview = { }, onCancelReplyClicked = { })
    }
}
/**
 * This preview shows reply mode without a quote: isReplying is true, so the trailing Spacer
 * shrinks to 0dp and the reply icon takes its place.
 */
@Composable
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
fun AgentChatBubbleWithVideoWithoutTimeReplyModePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithVideo(video = VideoMessage(chatId = 1, time = null, previewBitmap = null, backgroundColor = Color.Red, videoUrl = "", textColor = Color.White, message = "Example text message."), replyMessage = null, showTime = true, isReplying = true, previewBitmap = { null }, onReplyClicked = { }, onVideoClicked = { _ -> }, onDownloadClicked = { }, onLoadPreview = { }, onCancelReplyClicked = { })
    }
}
/**
 * This preview shows reply mode with a quote: a three-line-limited reply box sits above the video,
 * and showTime false gives all four corners a 20dp radius.
 */
@Composable
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
fun AgentChatBubbleWithVideoWithoutTimeReplyModeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithVideo(video = VideoMessage(chatId = 1, time = null, previewBitmap = null, backgroundColor = Color.Red, videoUrl = "", message = "Example text message.", textColor = Color.White), replyMessage = "A reply message", showTime = false, isReplying = true, previewBitmap = { null }, onReplyClicked = { }, onVideoClicked = { _ -> }, onDownloadClicked = { }, onLoadPreview = { }, onCancelReplyClicked = { })
    }
}
/**
 * This preview shows the quote without reply mode, so the 16dp trailing Spacer stays and the reply
 * icon stays hidden.
 */
@Composable
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
fun AgentChatBubbleWithVideoWithoutTimeWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithVideo(video = VideoMessage(chatId = 1, time = null, previewBitmap = null, backgroundColor = Color.Red, videoUrl = "", message = "Example text message.", textColor = Color.White),  replyMessage = "A reply message", showTime = false, isReplying = false, previewBitmap = { null }, onReplyClicked = { }, onVideoClicked = { _ -> }, onDownloadClicked = { }, onLoadPreview = { }, onCancelReplyClicked = { })
    }
}
//@formatter:on
