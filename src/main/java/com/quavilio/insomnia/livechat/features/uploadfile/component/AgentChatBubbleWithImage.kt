/*
 * Renders one chat message bubble with a reply icon beside it. The bubble can hold a quoted
 * caption, a remotely loaded image, body text, and a footer with the time and a send-error notice.
 * The function keeps only one remembered value: the height of the time label, measured during
 * layout. That height is read back as the reply icon's bottom padding, so the icon can move after
 * the first layout pass. Every user action leaves through a callback, and the caller's
 * ImageMessage decides the loading, error and content states. The functions after it are previews,
 * one for each combination of image, caption and reply icon.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.annotation.SuppressLint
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.quavilio.insomnia.livechat.R
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.roundedBackground
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary

/**
 * Draws nothing on its own. Each section appears only when its data is present: the replyMessage when
 * it is non-null, the image when imageUrl is non-null, the body text when the message is
 * non-empty, and the time when it is non-null. So a message with no image and no replyMessage shows
 * only the text and the footer.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun AgentChatBubbleWithImage(
    image: ImageMessage,
    replyMessage: String?,
    showTime: Boolean,
    isReplying: Boolean,
    onImageClicked: (String) -> Unit,
    onReplyClicked: () -> Unit,
    onCancelReplyClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Coil's ImageRequest.Builder needs a Context, so it is read once here from the composition.
    val context = LocalContext.current
    // Height of the time label, used as bottom padding of the reply icon
    var layoutTimeHeight by remember { mutableIntStateOf(0) }

    // The outer row takes the full width and hands any tap to onCancelReplyClicked. Taps on the image
    // and the save button go to their own clickables, which sit deeper in the tree, instead of to
    // this one. animateContentSize smooths the size change when the reply icon expands or
    // collapses.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
            .clickable { onCancelReplyClicked() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Gives a fixed 16dp gap before the bubble, because a Spacer with start padding takes up
        // that width.
        Spacer(modifier = Modifier.padding(start = 16.dp))
        // weight(1f) lets the bubble column take whatever width the spacers and reply icon leave
        // free. This means the bubble narrows while the reply icon is shown.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(vertical = 4.dp)
        ) {
            // Only the bottom-start corner depends on showTime. It is 2dp when the time shows and
            // 20dp otherwise, while the other three corners stay at 20dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = image.backgroundColor,
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomEnd = 20.dp,
                            bottomStart = if (showTime) 2.dp else 20.dp,
                        )
                    ).padding(12.dp)
            ) {
                // The replyMessage is drawn inside its own rounded, light-primary box above the image.
                // It is capped at three lines with an ellipsis and uses the message text color at
                // 80% alpha, so it reads as secondary to the body text.
                replyMessage?.let {
                    Box(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight()
                            .roundedBackground(8f, backgroundColor = colorLightPrimary).padding(
                                horizontal = 8.dp, vertical = 12.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = replyMessage,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                            style = caption2Regular.copy(
                                color = image.textColor.copy(alpha = 0.8f),
                                fontSize = 12.sp,
                                letterSpacing = -0.01.sp,
                                lineHeight = 15.sp,
                            )
                        )
                    }
                    // Puts 4dp between the replyMessage and what follows. It is only added when a
                    // replyMessage exists, so a bubble without a replyMessage has no stray gap.
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // The image area is at least 200dp tall and centers its children. This lets the
                // loading spinner sit in the middle while the save button is pinned to the top-end
                // corner.
                if (image.imageUrl != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 200.dp)
                            .roundedBackground(16f, backgroundColor = colorLightPrimary),
                        contentAlignment = Alignment.Center
                    ) {
                        // Asks Coil for a 512-pixel target size instead of the full-resolution
                        // image, and crossfades the result in once it arrives. The request is
                        // rebuilt on every recomposition of this block.
                        val imageRequest = ImageRequest.Builder(context).data(image.imageUrl)
                            .size(512)
                            .crossfade(true)
                            .build()

                        // While Coil is still fetching, the loading slot shows a small spinner in
                        // a box at least 150dp tall. The image then fills the width at its natural
                        // aspect ratio and is clipped to 12dp corners. A tap on the image passes
                        // the URL to onImageClicked.
                        SubcomposeAsyncImage(
                            model = imageRequest,
                            contentDescription = stringResource(id = R.string.uploaded_image),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable { onImageClicked(image.imageUrl) },
                            contentScale = ContentScale.FillWidth,
                            loading = {
                                Box(
                                    modifier = Modifier.fillMaxWidth()
                                        .heightIn(min = 150.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The spinner takes the bubble's background color on a
                                    // secondary-text track. This spinner covers only Coil's own
                                    // fetch, not the message's isLoading flag.
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        color = image.backgroundColor,
                                        strokeWidth = 2.dp,
                                        trackColor = colorTextSecondary
                                    )
                                }
                            }
                        )
                        // The save button and the centered spinner below depend on opposite values
                        // of image.isLoading, so exactly one of them is shown at a time.
                        // While the message is loading the image cannot be saved; once it stops
                        // loading, the spinner is replaced by the button.
                        if (image.isLoading.not()) {
                            Row(
                                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)
                                    .clickable { onDownloadClicked() }
                                    .roundedBackground(
                                        backgroundColor = Color.Black.copy(alpha = 0.5f),
                                        cornerRadius = 16f
                                    )
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is tinted white so it reads on the button's 50%-black
                                // rounded background, which sits over the image whatever the
                                // image's colors.
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_download),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                        .clickable { onDownloadClicked() },
                                    tint = Color.White
                                )
                                // The label sits 6dp after the icon. It uses the same white on the
                                // same dark pill, so icon and text read as one button.
                                Text(
                                    modifier = Modifier.padding(start = 6.dp),
                                    text = stringResource(R.string.save),
                                    color = Color.White,
                                    style = caption2Regular,
                                )
                            }
                        }
                        // Sits centered over the image because the enclosing Box uses Center
                        // alignment, unlike the save row, which is aligned to the top end.
                        if (image.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = image.backgroundColor,
                                strokeWidth = 2.dp,
                                trackColor = colorLightPrimary
                            )
                        }
                    }
                }
                // An empty message string drops both the text and the 8dp spacer above it, so an
                // image-only bubble ends at the image.
                if (image.message.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = image.message,
                        color = image.textColor,
                        style = caption1Regular.copy(
                            color = image.textColor,
                        ),
                    )
                }
            }
            // The footer sits under the bubble, outside its colored background, and lays the time,
            // separator and error text in one row.
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.Start),
                verticalAlignment = Alignment.Top,
            ) {
                // When time is null nothing is measured, and layoutTimeHeight keeps its last
                // value, which is 0 if a time was never shown.
                image.time?.let { time ->
                    Text(
                        modifier = Modifier.padding(top = 4.dp).onGloballyPositioned {
                            // Runs after each layout, so the reply icon's padding follows the
                            // label's height. Writing the state causes a recomposition, but the
                            // value settles once the height stops changing.
                            layoutTimeHeight = it.size.height
                        },
                        text = time,
                        style = caption2Regular
                    )
                }
                // In the error state the footer reads as the time, a spaced dash, then the error
                // text in the error color. Without a time it shows only the error text.
                if (image.isError) {
                    // The dash is drawn only when a time exists, so an error with no time does not
                    // start with a dangling separator.
                    image.time?.let {
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = "  -  ",
                            style = caption2Regular,
                        )
                    }
                    // The error text shares the 4dp top padding of the time label, so both line up
                    // along the top of the footer row.
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = stringResource(R.string.couldn_t_send_message),
                        style = caption2SemiBold.copy(color = colorError),
                    )
                }
            }
        }
        // With the reply icon hidden this spacer gives the 16dp trailing gap. With it shown the
        // spacer shrinks to 0 and the icon's own 16dp end padding takes its place, so the bubble's
        // right edge sits 16dp plus 12dp plus the icon's width from the row's end.
        Spacer(modifier = Modifier.width(if (isReplying) 0.dp else 16.dp))
        // The icon expands in from its width and shrinks away again over 100ms. Meanwhile the
        // weighted bubble column gives up or takes back that width.
        AnimatedVisibility(
            visible = isReplying,
            enter = expandHorizontally(animationSpec = tween(durationMillis = 100)),
            exit = shrinkHorizontally(animationSpec = tween(durationMillis = 100)),
        ) {
            // The bottom padding takes the measured height of the time label, which lifts the icon
            // within the vertically centered row. This keeps it aligned with the bubble rather
            // than with the bubble and footer together. A tap goes to onReplyClicked.
            Image(
                modifier = Modifier.wrapContentSize().align(Alignment.CenterVertically).padding(
                    start = 12.dp, end = 16.dp, bottom = with(LocalDensity.current) { layoutTimeHeight.toDp() }
                ).clickable { onReplyClicked() },
                imageVector = ImageVector.vectorResource(R.drawable.ic_reply_agent),
                contentDescription = stringResource(id = R.string.reply_agent_s_message)
            )
        }
    }
}


/**
 * Shows an agent bubble with an image, body text and time, but no caption and no reply icon. The
 * other ImageMessage fields keep their defaults.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithImagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = "https://images.example/sample.jpg",
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = null,
            showTime = true,
            isReplying = false,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Same as the first preview but with imageUrl set to null, so the image block, save button and
 * spinner are all skipped.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithoutImagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = null,
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = null,
            showTime = true,
            isReplying = false,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Adds a caption above the image, to show the three-line caption box stacked over the image area.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithImageWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = "https://images.example/sample.jpg",
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = "Hello, how can I assist you today?",
            showTime = true,
            isReplying = false,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Shows the caption box with no image, so only the caption, the body text and the footer appear in
 * the bubble.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithoutImageWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = null,
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = "Hello, how can I assist you today?",
            showTime = true,
            isReplying = false,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Turns isReplying on, so the reply icon appears and the trailing spacer drops to 0.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithImageWithReplyPreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = "https://images.example/sample.jpg",
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = null,
            showTime = true,
            isReplying = true,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Shows the reply icon next to a bubble that holds only body text and the footer.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithoutImageWithReplyPreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = null,
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = null,
            showTime = true,
            isReplying = true,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Combines a caption, no image and a visible reply icon, testing how the narrowed bubble wraps the
 * caption.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithoutImageWithReplyWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = null,
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = "Hello, how can I assist you today?",
            showTime = true,
            isReplying = true,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}

/**
 * Turns every optional part on at once: caption, image, body text, time and reply icon.
 */
@Preview(showBackground = true)
@Composable
fun AgentChatBubbleWithImageWithReplyWithReplyMessagePreview() {
    InsOmniaLiveChatTheme {
        AgentChatBubbleWithImage(
            image = ImageMessage(
                chatId = 1,
                message = "Hello, how can I assist you today?",
                imageUrl = "https://images.example/sample.jpg",
                time = "10:30",
                backgroundColor = Color.LightGray,
                textColor = Color.Black,
            ),
            replyMessage = "Hello, how can I assist you today?",
            showTime = true,
            isReplying = true,
            onImageClicked = { },
            onReplyClicked = { },
            onCancelReplyClicked = { },
            onDownloadClicked = { },
        )
    }
}
