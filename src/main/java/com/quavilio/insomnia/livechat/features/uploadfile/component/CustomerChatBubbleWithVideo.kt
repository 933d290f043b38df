/*
 * Draws one chat bubble that holds a video: an optional caption quote, a 16:9 preview tile with a
 * play icon, an optional message text and a footer with error and time labels. Preview loading
 * starts when the composable enters the composition, through a one-off effect that calls
 * onLoadPreview for remote URLs. At draw time the preview image comes from the message itself or
 * from the previewBitmap lookup. Reply mode slides a reply icon in from the left. The footer's
 * measured time height is fed back as padding on that icon, so the first frame uses zero and a
 * later frame uses the measured value.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorNeutralSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.darkenColor
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.roundedBackground

//region :: Customer Chat (with video content)

@Composable
fun CustomerChatBubbleWithVideo(
    video: VideoMessage,
    replyMessage: String?,
    showTime: Boolean,
    previewBitmap: (String) -> Bitmap?,
    isReplying: Boolean,
    onReplyClicked: () -> Unit,
    onCancelReplyClicked: () -> Unit,
    onVideoClicked: (String) -> Unit,
    onDownloadClicked: () -> Unit,
    onLoadPreview: suspend (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the last measured height of the time label, starting at 0. It is written from
    // onGloballyPositioned on the time text and read as bottom padding on the reply icon, so every
    // change to it triggers a recomposition of this row.
    var layoutTimeHeight by remember { mutableIntStateOf(0) }

    // Keyed on the URL, so the effect is cancelled and restarted only when videoUrl changes, not
    // on every recomposition. A null URL or a local path such as one for an upload in progress
    // never calls onLoadPreview.
    LaunchedEffect(video.videoUrl) {
        val videoUrl = video.videoUrl
        // startsWith("http") matches both http and https URLs, and any other string that begins
        // with those four letters.
        if (videoUrl != null && videoUrl.startsWith("http")) {
            onLoadPreview(videoUrl)
        }
    }

    // Tapping anywhere on the row calls onCancelReplyClicked, except where a nested clickable (reply
    // icon, video tile, save button) takes the tap first. animateContentSize smooths the width
    // change when the reply icon expands or shrinks.
    Row(
        modifier = modifier
            .padding(
                horizontal = 16.dp
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
            .clickable { onCancelReplyClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the enter and exit animations run for 100 ms, so toggling isReplying mid-animation
        // reverses within that short window.
        AnimatedVisibility(
            visible = isReplying,
            enter = expandHorizontally(
                animationSpec = tween(
                    durationMillis = 100
                )
            ),
            exit = shrinkHorizontally(
                animationSpec = tween(
                    durationMillis = 100
                )
            )
        ) {
            // The bottom padding follows layoutTimeHeight, so the icon is offset upward by the
            // time label's height and lines up with the bubble above the footer. When time is null
            // the height stays 0.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_reply_agent),
                contentDescription = stringResource(
                    id = R.string.reply_agent_s_message
                ),
                modifier = Modifier
                    .wrapContentSize()
                    .align(
                        Alignment.CenterVertically
                    )
                    .padding(
                        end = 12.dp,
                        bottom = with(LocalDensity.current) { layoutTimeHeight.toDp() }
                    )
                    .clickable(
                        onClick = onReplyClicked
                    )
            )
        }

        Column(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(
                    vertical = 4.dp
                ),
            horizontalAlignment = Alignment.End
        ) {
            // Only the bottom-end corner changes: 2 dp when showTime is true and 20 dp otherwise,
            // while the other three corners stay at 20 dp.
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = video.backgroundColor,
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomEnd = if (showTime)
                                2.dp
                            else
                                20.dp,
                            bottomStart = 20.dp
                        )
                    )
                    .padding(12.dp)
            ) {
                // The replyMessage block and its 4 dp spacer appear together or not at all, so a null
                // replyMessage leaves no gap above the video tile.
                if (replyMessage != null) {
                    // The quote background is the bubble colour darkened with factor 0.3, so it
                    // always contrasts with whatever backgroundColor the message carries.
                    Box(
                        modifier = QuestionBoxBackground
                            .roundedBackground(
                                cornerRadius = 8F,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                color = video.backgroundColor.darkenColor(
                                    factor = .3f
                                )
                            )
                            .padding(
                                horizontal = 8.dp,
                                vertical = 12.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Long captions are cut at three lines with an ellipsis, which keeps the
                        // quote block from pushing the video tile far down.
                        Text(
                            text = replyMessage,
                            style = caption2Regular.copy(
                                color = colorNeutralSecondary,
                                fontSize = 12.sp,
                                letterSpacing = -(0.01.sp),
                                lineHeight = 15.sp
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }

                    Spacer(
                        modifier = Modifier
                            .height(
                                height = 4.dp
                            )
                    )
                }

                // The 16:9 ratio sits in the modifier handed to roundedBackground, so the tile's
                // height follows the bubble width. For example, a 320 dp wide tile is 180 dp tall.
                Box(
                    modifier = QuestionBoxBackground
                        .roundedBackground(
                            cornerRadius = 16F,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .aspectRatio(
                                    ratio = 16f / 9f
                                ),
                            color = colorLightPrimary
                        )
                        .clickable(
                            onClick = {
                                if (video.videoUrl != null)
                                    onVideoClicked(video.videoUrl)
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Declared inside the Box content, so it is recomputed on every recomposition
                    // of the tile and no bitmap is kept between frames by this composable.
                    var localBitmap: Bitmap? = null

                    // A bitmap carried on the message wins. The lookup by URL is used only when
                    // the message has none and the URL is non-null. With both missing, only the
                    // background colour and the play icon show.
                    if (video.previewBitmap != null) {
                        localBitmap = video.previewBitmap
                    } else if (video.videoUrl != null) {
                        // The previewBitmap callback is invoked on every recomposition of the
                        // tile, so the lookup it performs runs that often.
                        localBitmap = previewBitmap(video.videoUrl)
                    }

                    // The Crop scale fills the whole 16:9 tile. The 12 dp clip is smaller than the
                    // 16 dp tile radius passed to roundedBackground.
                    if (localBitmap != null) {
                        Image(
                            bitmap = localBitmap.asImageBitmap(),
                            contentDescription = stringResource(
                                id = R.string.uploaded_video
                            ),
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }

                    // Box draws children in order, so the play icon is always painted over the
                    // preview image at the tile centre.
                    Image(
                        modifier = Modifier.size(48.dp),
                        imageVector = ImageVector.vectorResource(
                            R.drawable.ic_play
                        ),
                        contentDescription = stringResource(id = R.string.play)
                    )

                    // show download button when not uploading (uploading means url is local path)
                    if (!video.isLoading && video.videoUrl.toString().startsWith("http")) {
                        // Placed at the tile's top-end corner by the align inside the modifier
                        // passed to roundedBackground. The outer padding of 10 by 6 dp gives the
                        // pill its inner spacing around icon and label.
                        Row(
                            modifier = QuestionBoxBackground
                                .roundedBackground(
                                    cornerRadius = 16f,
                                    color = Color.Black.copy(0.5f),
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(
                                            8.dp
                                        )
                                        .clickable(
                                            onClick = onDownloadClicked
                                        )
                                )
                                .padding(
                                    horizontal = 10.dp,
                                    vertical = 6.dp
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The icon has its own clickable with the same onDownloadClicked as
                            // the pill, so a tap on either the icon or the rest of the pill has
                            // the same effect.
                            Icon(
                                modifier = Modifier
                                    .size(
                                        size = 16.dp
                                    )
                                    .clickable(
                                        onClick = onDownloadClicked
                                    ),
                                imageVector = ImageVector.vectorResource(
                                    id = R.drawable.ic_download
                                ),
                                contentDescription = null,
                                tint = Color.White
                            )

                            Text(
                                text = stringResource(id = R.string.save),
                                modifier = Modifier.padding(start = 6.dp),
                                color = Color.White,
                                style = caption2Regular
                            )
                        }
                    }

                    // The spinner uses the bubble background colour as its arc over
                    // colorTextSecondary as its track, and it sits centred over the play icon
                    // while isLoading is true.
                    if (video.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = video.backgroundColor,
                            strokeWidth = 2.dp,
                            trackColor = colorTextSecondary
                        )
                    }

                    if (video.isLoading)
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = video.backgroundColor,
                            strokeWidth = 2.dp,
                            trackColor = colorTextSecondary
                        )
                }

                // The 8 dp spacer and the message text are added only for a non-empty message, so
                // a video sent without text ends the bubble at the tile.
                if (video.message.isNotEmpty()) {
                    Spacer(
                        modifier = Modifier.height(
                            height = 8.dp
                        )
                    )

                    // The colour is set both as the color argument and inside the copied style, so
                    // the text takes textColor either way.
                    Text(
                        text = video.message,
                        modifier = Modifier.fillMaxWidth(),
                        color = video.textColor,
                        style = caption1Regular.copy(
                            color = video.textColor
                        )
                    )
                }
            }

            // The footer sits outside the coloured bubble and is right-aligned, so the error text
            // and time appear under the bubble's end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.End),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The error label is shown only when isError is true. The "  -  " separator
                // follows it only when a time is also present, so an error with no time shows just
                // the error text.
                if (video.isError) {
                    Text(
                        text = stringResource(id = R.string.couldn_t_send_message),
                        modifier = Modifier.padding(
                            top = 4.dp
                        ),
                        style = caption2SemiBold.copy(color = colorError)
                    )

                    if (video.time != null) {
                        Text(
                            text = "  -  ",
                            modifier = Modifier.padding(
                                top = 4.dp
                            ),
                            style = caption2Regular
                        )
                    }
                }

                // The time text is the only element whose layout writes layoutTimeHeight. Without
                // a time the reply icon keeps a zero bottom offset.
                if (video.time != null) {
                    Text(
                        text = video.time,
                        modifier = Modifier
                            .padding(
                                top = 4.dp
                            )
                            .onGloballyPositioned { coordinates ->
                                layoutTimeHeight = coordinates.size.height
                            },
                        style = caption2Regular
                    )
                }
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithVideoWithTimePreview() {
    InsOmniaLiveChatTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithVideoWithTimeReplyModePreview() {
    InsOmniaLiveChatTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithVideoWithoutTimePreview() {
    InsOmniaLiveChatTheme {
    }
}

@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithVideoWithoutTimeReplyModePreview() {
    InsOmniaLiveChatTheme {
    }
}
//endregion
