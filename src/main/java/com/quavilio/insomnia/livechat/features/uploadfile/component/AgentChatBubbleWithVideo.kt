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
import androidx.compose.ui.platform.LocalDensity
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

/**
 * Display an agent chat bubble with video attachment, with support for:
 * - Video thumbnails with play icon overlay
 * - Preloading previews for remote video URLs
 * - Loading states with progress overlay
 * - Error indicator when the message could not be sent
 * - Download button when the video is not loading
 * - Reply mode
 * - Timestamp and status indicators
 *
 * Renders a chat bubble styled for agent responses with video content, supporting
 * both preview thumbnails and full video metadata.
 *
 * @param video The VideoMessage model containing video data and metadata.
 * @param replyMessage The optional message being replied to, displayed as a quote above the video.
 * @param isReplying Boolean controlling reply button visibility (entering/exiting animation).
 * @param showTime Boolean indicating whether the bubble's bottom-start corner is drawn as a tail.
 * @param previewBitmap Lambda to load/generate preview bitmap from the video URL.
 * @param onVideoClicked Lambda invoked when the video preview is clicked, receiving the video URL.
 * @param onReplyClicked Lambda invoked when the reply button is clicked.
 * @param onCancelReplyClicked Lambda invoked when the bubble is clicked.
 * @param onDownloadClicked Lambda invoked when the download button is clicked.
 * @param onLoadPreview Suspend lambda to preload the preview when the video URL starts with "http".
 * @param modifier Modifier for styling and layout customization.
 */
@Composable
fun AgentChatBubbleWithVideo(
    video: VideoMessage,
    replyMessage: String?,
    isReplying: Boolean,
    showTime: Boolean,
    previewBitmap: (String) -> Bitmap?,
    onVideoClicked: (String) -> Unit,
    onReplyClicked: () -> Unit,
    onCancelReplyClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    onLoadPreview: suspend (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pixel height of the timestamp text, written by its onGloballyPositioned callback and read as
    // the reply icon's bottom padding; it starts at 0, so on the first frame, or whenever time is
    // null, the icon gets no extra bottom padding, and a later write recomposes the bubble because
    // this is remembered state.
    var layoutTimeHeight by remember { mutableIntStateOf(0) }

    // Keyed on the URL, so the effect does not run again on ordinary recompositions; a new URL
    // cancels the previous run and starts again, and a null URL does nothing.
    LaunchedEffect(key1 = video.videoUrl) {
        video.videoUrl?.let { url ->
            if (url.startsWith("http")) {
                // Only URLs beginning with "http" reach onLoadPreview; for any other URL the
                // thumbnail comes only from the message's bitmap or from previewBitmap.
                onLoadPreview(url)
            }
        }
    }

    //Render the agent chat bubble
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
            .clickable(onClick = onCancelReplyClicked),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // An empty Spacer whose only modifier is start padding takes up 16dp, which gives the
        // bubble a fixed inset from the start edge.
        Spacer(Modifier.padding(start = 16.dp))
        // weight(1f) gives the bubble and its status row all the width that the leading spacer,
        // the trailing spacer and the reply icon leave over, so the bubble narrows when the reply
        // icon is shown.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bubble has 20dp corners everywhere except bottom-start, which drops to 2dp when
            // showTime is true; the 12dp inner padding applies to the quote, the video box and the
            // caption alike.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = video.backgroundColor,
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomEnd = 20.dp,
                            bottomStart = if (showTime) 2.dp else 20.dp,
                        ),
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Render reply quote container if there is the replied message
                replyMessage?.let { replyMess ->
                    Box(
                        modifier = QuestionBoxBackground
                            .roundedBackground(
                                cornerRadius = 8f, modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(), color = colorLightPrimary
                            )
                            .padding(
                                horizontal = 8.dp, vertical = 12.dp
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        //Render replied content
                        Text(
                            text = replyMess,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            style = caption2Regular.copy(
                                color = colorTextSecondary,
                                fontSize = 12.sp,
                                lineHeight = 15.sp,
                                letterSpacing = (-0.01).sp
                            ),
                        )
                    }
                    // This 4dp gap is added only when a quote was rendered, so a bubble without a
                    // reply starts straight with the video box.
                    Spacer(Modifier.height(4.dp))
                }
                // The 16:9 box takes the full inner width, so a 288dp width gives a box 162dp
                // tall. The thumbnail uses the message's own previewBitmap first and calls the
                // previewBitmap lambda only when that is null; if both are missing, only the play
                // icon and the overlays are drawn. A tap forwards the URL only when it is
                // non-null, so a message without a URL ignores taps on the box. Children are
                // stacked in order, so the thumbnail is drawn under the play icon and under the
                // download chip or spinner.
                Box(
                    modifier = QuestionBoxBackground
                        .roundedBackground(
                            cornerRadius = 16f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .aspectRatio(16f / 9f),
                            color = colorLightPrimary,
                        )
                        .clickable(
                            onClick = {
                                video.videoUrl?.let(onVideoClicked)
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    //Render video preview thumbnail if available
                    (video.previewBitmap
                        ?: video.videoUrl?.let { previewBitmap(it) })?.let { img ->
                        Image(
                            bitmap = img.asImageBitmap(),
                            contentDescription = stringResource(id = R.string.uploaded_video),
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    //Render play icon overlay
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_play),
                        contentDescription = stringResource(id = R.string.play),
                        modifier = Modifier.size(48.dp),
                    )

                    //Render download button while the video is not loading
                    if (!video.isLoading) {
                        // The download chip and the spinner below test the same isLoading flag, so
                        // exactly one of them is shown. The chip sits in the top-end corner with
                        // an 8dp margin, and its half-transparent black background keeps the white
                        // icon and text readable over any thumbnail.
                        Row(
                            modifier = QuestionBoxBackground
                                .roundedBackground(
                                    cornerRadius = 16f,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(8.dp)
                                        .clickable(onClick = onDownloadClicked),
                                    color = Color.Black.copy(alpha = 0.5f),
                                )
                                .padding(horizontal = 10.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            //Render download icon
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_download),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .clickable(onClick = onDownloadClicked),
                                tint = Color.White,
                            )
                            // The label sits 6dp after the icon and uses the same white as the
                            // icon.
                            Text(
                                text = stringResource(id = R.string.save),
                                modifier = Modifier.padding(start = 6.dp),
                                color = Color.White,
                                style = caption2Regular,
                            )
                        }
                    }

                    //Render loading indicator overlay
                    if (video.isLoading) {
                        // The 20dp spinner is centred over the play icon. It uses the bubble's
                        // background colour on a secondary-text track, so it takes on each
                        // message's colour.
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp), color = video.backgroundColor, trackColor = colorTextSecondary, strokeWidth = 2.dp
                        )
                    }
                }

                // The caption and its 8dp gap are added only for a non-empty message, so a video
                // with no text ends at the video box.
                video.message.takeIf { it.isNotEmpty() }?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = video.message,
                        modifier = Modifier.fillMaxWidth(),
                        color = video.textColor,
                        style = caption1Regular.copy(color = video.textColor)
                    )
                }
            }

            // This row sits outside the coloured bubble background and is aligned with the
            // bubble's start edge; it holds the timestamp and, for failed messages, the error
            // text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.Start),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                //Render timestamp if available
                video.time?.let {
                    // The timestamp is rendered only when time is non-null, and only then is
                    // layoutTimeHeight ever updated.
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .onGloballyPositioned {
                                // Layout reports the height in pixels, and each layout pass
                                // overwrites it, so the reply icon's offset follows changes in
                                // font size or wrapping.
                                layoutTimeHeight = it.size.height
                            },
                        style = caption2Regular
                    )
                }
                //Render error indicator if message failed to send
                if (video.isError) {
                    // The dash separator is drawn only when there is both a timestamp and an
                    // error, so an error without a time does not begin with a loose dash.
                    video.time?.let {
                        Text(
                            text = "  -  ",
                            modifier = Modifier.padding(top = 4.dp),
                            style = caption2Regular,
                        )
                    }
                    // The error text is shown whenever isError is true, whether or not a timestamp
                    // exists, in semibold caption style with the error colour.
                    Text(
                        text = stringResource(id = R.string.couldn_t_send_message),
                        modifier = Modifier.padding(top = 4.dp),
                        style = caption2SemiBold.copy(
                            color = colorError
                        )
                    )
                }
            }
        }
        //Spacing between bubble and action button
        Spacer(modifier = Modifier.width(if (isReplying) 0.dp else 16.dp))
        //Render reply action button
        AnimatedVisibility(
            isReplying,
            enter = expandHorizontally(
                tween(100)
            ),
            exit = shrinkHorizontally(
                tween(100)
            ),
        ) {
            // The bottom padding, taken from the timestamp's measured height, lifts the icon so
            // that it centres on the bubble rather than on the bubble plus the status row. Because
            // the trailing Spacer shrinks to 0dp while this icon is visible, the icon's 16dp end
            // padding keeps the same edge margin that the Spacer gives when the icon is hidden.
            // The icon's clickable sits after its padding, so taps on the padding area do not
            // trigger onReplyClicked.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_reply_agent),
                contentDescription = stringResource(id = R.string.reply_agent_s_message),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .padding(start = 12.dp, end = 16.dp, bottom = with(LocalDensity.current) { layoutTimeHeight.toDp() })
                    .clickable(onClick = onReplyClicked),
            )
        }
    }
}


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
