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
