/*
 * Draws one customer message that carries an image: an optional reply arrow on the left, then a
 * coloured bubble, then a footer aligned to the right. The bubble holds an optional caption box,
 * the image with its loading and save overlays, and optional message text. The footer shows the
 * send-error text and the time. All content and colours come from the ImageMessage and the
 * caption, isReplying and showTime arguments, and taps leave only through the five callbacks.
 * The only internal state is the measured height of the time label, which is written during footer
 * layout and read on the next recomposition to shift the reply arrow. The preview functions at the
 * end render the bubble for each combination of caption or time, reply arrow, and tail.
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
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
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxBackground
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.libs.uikit.theme.InsOmniaLiveChatTheme
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption1Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2Regular
import com.quavilio.insomnia.livechat.libs.uikit.theme.caption2SemiBold
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorError
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorNeutralSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextSecondary
import com.quavilio.insomnia.livechat.libs.uikit.theme.darkenColor
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorViolet

/**
 * The replyMessage shown above the image comes from the replyMessage argument, not from image. None
 * of the callbacks has a default, so every caller must wire all five, even if some do nothing.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CustomerChatBubbleWithImage(
    image: ImageMessage,
    replyMessage: String?,
    isReplying: Boolean,
    showTime: Boolean,
    onImageClicked: (String) -> Unit,
    onReplyClicked: () -> Unit,
    onCancelReplyClicked: () -> Unit,
    onDownloadClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once here and handed to ImageRequest.Builder inside the image box further down.
    val context = LocalContext.current
    // Holds the last measured pixel height of the time label. It starts at 0, so the reply arrow
    // has no offset on the first frame or when no time is shown. Once the footer is laid out, the
    // onGloballyPositioned callback writes the real height, and the changed state causes a
    // recomposition that applies it as the arrow's bottom padding. remember keeps the last value
    // even if time later becomes null.
    var layoutTimeHeight by remember {
        mutableIntStateOf(0)
    }

    // Tapping anywhere on the row reports onCancelReplyClicked. Children with their own clickable (the
    // reply arrow, the image and the save pill) take their taps first, so those taps never reach
    // this handler. animateContentSize smooths the width change while the reply arrow expands or
    // shrinks.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .animateContentSize()
            .clickable {
                onCancelReplyClicked()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The reply arrow grows or shrinks horizontally over 100 ms instead of popping in, so the
        // bubble beside it slides rather than jumps.
        AnimatedVisibility(
            visible = isReplying,
            enter = expandHorizontally(
                tween(100)
            ),
            exit = shrinkHorizontally(
                tween(100)
            )
        ) {
            // CenterVertically centres the arrow against the whole row, footer included. Bottom
            // padding equal to layoutTimeHeight lifts its visible centre by half that amount. For
            // example, a label measured at 20 px gives 20 px of bottom padding, which moves the
            // arrow's centre up by 10 px, towards the middle of the bubble alone.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_reply_agent),
                contentDescription = stringResource(R.string.reply_agent_s_message),
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterVertically)
                    .padding(end = 12.dp, bottom = with(LocalDensity.current) { layoutTimeHeight.toDp() })
                    .clickable {
                        // Only onReplyClicked fires for a tap on the arrow, because this clickable
                        // consumes the tap before the outer row's bubble handler sees it.
                        onReplyClicked()
                    }
            )
        }

        // End alignment keeps the footer row and its time label against the right edge, under the
        // bubble's trailing corner.
        Column(
            modifier = modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(vertical = 4.dp),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top
        ) {
            // Main container for image and text
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    // Apply background with rounded corners
                    .background(
                        color = image.backgroundColor,
                        RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomStart = 20.dp,
                            bottomEnd = if (showTime) {
                                // A 2.dp bottom-end corner leaves one near-square corner as the
                                // bubble's tail. Without a tail, all four corners are an even
                                // 20.dp.
                                2.dp
                            } else {
                                20.dp
                            }
                        )
                    )
                    .padding(12.dp), // Padding around the content of the bubble
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The replyMessage box is drawn only for a non-null replyMessage. An empty string still
                // produces an empty shaded box and the spacer below it, because only null is
                // filtered out.
                replyMessage?.let {
                    // The theme replyMessage style is narrowed to 12 sp with 15 sp line height and
                    // slightly tighter letter spacing, so up to three lines fit compactly above
                    // the image.
                    val captionStyle = caption2Regular.copy(
                        color = colorNeutralSecondary,
                        fontSize = 12.sp,
                        letterSpacing = (-0.01).sp,
                        lineHeight = 15.sp,
                    )
                    // The shade is derived from the bubble's own colour, darkened by a 0.30
                    // factor. Any bubble colour therefore gets a matching, distinguishable replyMessage
                    // panel without a separate colour field.
                    Box(
                        modifier = QuestionBoxBackground.roundedBackground(
                            cornerRadius = 8f,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            color = image.backgroundColor.darkenColor(0.30f),
                        )
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Long captions are cut to three lines with an ellipsis, so a long quote
                        // cannot push the image down indefinitely.
                        Text(
                            text = replyMessage,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = captionStyle
                        )
                    }
                    // 4.dp of spacing separates the replyMessage panel from the image. It exists only
                    // when a replyMessage is shown.
                    Spacer(modifier = Modifier.height(4.dp))
                }
                // Display the image if available
                image.imageUrl?.let {
                    // The image box is at least 200.dp tall and has a light primary backdrop, so
                    // the bubble keeps its size while the image is still loading or has failed.
                    // Content alignment Center places the upload spinner in its middle.
                    Box(
                        modifier = QuestionBoxBackground.roundedBackground(
                            cornerRadius = 16f,
                            modifier = Modifier
                                .fillMaxWidth() // Take full width of the parent's padded content area
                                .heightIn(min = 200.dp),
                            color = colorLightPrimary
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        // size(512) asks Coil to decode to a 512 px target instead of full
                        // resolution, which bounds the memory used by large photos. crossfade
                        // fades the image in once it has loaded.
                        val request = ImageRequest.Builder(context)
                            .data(image.imageUrl)
                            .size(512)
                            .crossfade(true)
                            .build()
                        // FillWidth scales the image to the bubble's width and keeps its aspect
                        // ratio, so tall images grow the box beyond its 200.dp minimum. The 12.dp
                        // clip sits just inside the box's 16 radius.
                        SubcomposeAsyncImage(
                            model = request,
                            contentDescription = stringResource(R.string.uploaded_image),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable {
                                    // The image URL string is passed back so the caller can open
                                    // it, for example in a full-screen viewer.
                                    onImageClicked(image.imageUrl)
                                },
                            loading = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 150.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // This spinner shows while Coil is still fetching the image.
                                    // It is separate from the isLoading spinner further down.
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        color = image.backgroundColor,
                                        strokeWidth = 2.dp,
                                        trackColor = colorTextSecondary,
                                    )
                                }
                            },
                            contentScale = ContentScale.FillWidth
                        )
                        // The save pill appears only once the message is not loading and the URL
                        // starts with "http". A remote address qualifies. A local reference such
                        // as one starting with "content:" never shows the pill.
                        if (!image.isLoading && image.imageUrl.toString()
                                .startsWith("http")
                        ) {
                            // A half-transparent black pill is pinned 8.dp inside the image box's
                            // top-end corner, so it stays readable over light or dark images.
                            Row(
                                modifier = QuestionBoxBackground.roundedBackground(
                                    cornerRadius = 16f,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(8.dp)
                                        .clickable {
                                            onDownloadClicked()
                                        },
                                    color = Color.Black.copy(alpha = 0.5f)
                                )
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon has its own clickable with the same callback. A tap on
                                // the icon is handled there, and a tap elsewhere on the pill is
                                // handled by the pill's clickable, so both report
                                // onDownloadClicked.
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.ic_download),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clickable {
                                            onDownloadClicked()
                                        },
                                    tint = Color.White
                                )
                                // The label sits 6.dp after the icon in white replyMessage text,
                                // matching the icon's tint.
                                Text(
                                    text = stringResource(R.string.save),
                                    modifier = Modifier.padding(start = 6.dp),
                                    color = Color.White,
                                    style = caption2Regular,
                                )
                            }
                        }
                        // This spinner is driven by the message's isLoading flag, not by Coil.
                        // While isLoading is true, the save pill above is hidden. If the image is
                        // also still fetching, this spinner and Coil's loading one can both be
                        // visible.
                        if (image.isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = image.backgroundColor,
                                strokeWidth = 2.dp,
                                trackColor = colorTextSecondary,
                            )
                        }
                    }
                }

                // Display the text message if not empty
                if (image.message.isNotEmpty()) {
                    // The 8.dp spacer and the text appear only for a non-empty message. An empty
                    // string leaves the image as the last thing in the bubble.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The message text spans the bubble width and uses the message's own text
                    // colour, so it contrasts with the chosen background.
                    Text(
                        text = image.message,
                        modifier = Modifier.fillMaxWidth(), // Text takes full width
                        color = image.textColor,
                        style = caption1Regular.copy(color = image.textColor)
                    )
                }
            }

            // The footer sits outside the coloured bubble and is pushed to the end. Its height is
            // what layoutTimeHeight measures for the reply arrow.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // A failed message puts the error string ahead of the time. With no error, only
                // the time is shown.
                if (image.isError) {
                    Text(
                        text = stringResource(R.string.couldn_t_send_message),
                        modifier = Modifier.padding(top = 4.dp),
                        style = caption2SemiBold.copy(color = colorError)
                    )
                    // The dash separator is added only when a time follows it. With isError true
                    // and time "10:00 AM", the footer reads the error text, then the dash, then
                    // "10:00 AM". With time null, only the error text appears.
                    image.time?.let {
                        Text(
                            text = "  -  ",
                            modifier = Modifier.padding(top = 4.dp),
                            style = caption2Regular
                        )
                    }
                }
                // Without a time there is nothing to measure, so layoutTimeHeight keeps its
                // previous value, which is 0 if a time was never shown.
                image.time?.let {
                    Text(
                        text = image.time,
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .onGloballyPositioned {
                                // The height is in pixels and is written on every layout pass.
                                // Because it is snapshot state, writing the same number again does
                                // not trigger another recomposition.
                                layoutTimeHeight = it.size.height
                            },
                        style = caption2Regular
                    )
                }
            }
        }
    }
}


/**
 * Shows a caption and longer text with no time, no reply arrow and a tail. The footer is empty, so
 * the arrow offset stays 0.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithoutTimePreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    time = null,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    message = "Hello, I am customer, hello",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = "I am fine, thank you",
                isReplying = false,
                onReplyClicked = {},
                onCancelReplyClicked = {
                },
                onImageClicked = {
                },
                showTime = true,
                onDownloadClicked = {},
            )
        }
    }
}

/**
 * Shows a short message with a time, no caption, no reply arrow and a tail. This exercises the
 * measured time height.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithTimePreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    time = "10:00 AM",
                    message = "Hi",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = null,
                isReplying = false,
                onReplyClicked = {},
                onCancelReplyClicked = {
                },
                onImageClicked = {
                },
                showTime = true,
                onDownloadClicked = {},
            )
        }
    }
}

/**
 * Same as the caption preview but with the reply arrow shown. Without a time, the arrow gets no
 * bottom offset.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithoutTimeWithReplyPreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    time = null,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    message = "Hello, I am customer, hello, this is alo",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = "I am fine, thank you",
                isReplying = true,
                onReplyClicked = {},
                onCancelReplyClicked = {
                },
                onImageClicked = {
                },
                showTime = true,
                onDownloadClicked = {},
            )
        }
    }
}

/**
 * Adds the reply arrow to the timed preview, so the arrow is lifted by the measured height of the
 * time label.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithTimeWithReplyPreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    time = "10:00 AM",
                    message = "Hi",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = null,
                isReplying = true,
                onReplyClicked = {},
                onCancelReplyClicked = {},
                showTime = true,
                onDownloadClicked = {},
                onImageClicked = {
                },
            )
        }
    }
}

/**
 * Shows the caption case with showTime false, so all four bubble corners are 20.dp.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithoutTimeReplyModePreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    time = null,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    message = "Hello, I am customer, hello",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = "I am fine, thank you",
                isReplying = false,
                onReplyClicked = {},
                onCancelReplyClicked = {
                },
                onImageClicked = {
                },
                showTime = false,
                onDownloadClicked = {},
            )
        }
    }
}

/**
 * Shows the timed case without a tail, checking the footer under a bubble with even corners.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithTimeReplyModePreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    time = "10:00 AM",
                    message = "Hi",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = null,
                isReplying = false,
                onReplyClicked = {},
                onCancelReplyClicked = {
                },
                onImageClicked = {
                },
                showTime = false,
                onDownloadClicked = {},
            )
        }
    }
}

/**
 * Combines the caption, the reply arrow and the tail-less bubble, with no time below.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithoutTimeWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    time = null,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    message = "Hello, I am customer, hello, this is alo",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = "I am fine, thank you",
                isReplying = true,
                onReplyClicked = {},
                onCancelReplyClicked = {
                },
                onImageClicked = {
                },
                showTime = false,
                onDownloadClicked = {},
            )
        }
    }
}

/**
 * Combines the time, the reply arrow and the tail-less bubble, covering the last combination of
 * these three flags.
 */
@Preview(showBackground = true)
@Composable
fun CustomerChatBubbleWithImageWithTimeWithReplyReplyModePreview() {
    InsOmniaLiveChatTheme {
        Box {
            CustomerChatBubbleWithImage(
                image = ImageMessage(
                    chatId = 1,
                    imageUrl = "https://cdn.example/img/sample.webp",
                    time = "10:00 AM",
                    message = "Hi",
                    backgroundColor = colorViolet,
                    textColor = Color.White,
                ),
                replyMessage = null,
                isReplying = true,
                onReplyClicked = {},
                onCancelReplyClicked = {},
                showTime = false,
                onImageClicked = {
                },
                onDownloadClicked = {},
            )
        }
    }
}
