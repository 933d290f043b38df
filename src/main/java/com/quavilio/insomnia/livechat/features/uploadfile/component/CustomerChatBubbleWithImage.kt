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
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorViolet
import com.quavilio.insomnia.livechat.libs.uikit.theme.darkenColor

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
