/*
 * Renders CustomerChatBubbleWithVideo once with a fixed customer VideoMessage and showTime
 * set to false, so the bubble can be viewed without the time. Calling the object runs invoke. The
 * click, long-click and URL handlers are no-op member references, and the thumbnail loader returns
 * null.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object CustomerChatBubbleWithVideoPreview {
    fun onPrimaryClick() {}
    fun onSecondaryClick() {}
    fun onLongClick() {}
    fun onUrlClick(it: String) {}
    /**
     * Returns null for every URL, and the message's thumbnail is null too, so no bitmap is
     * supplied from either place.
     */
    fun loadThumbnail(it: String): Bitmap? = null

    @Composable
    operator fun invoke() {
        // The isError, isLoading and isDownloaded flags are all false, and isReplying = false
        // is passed alongside. onLoadPreview is an empty lambda.
        CustomerChatBubbleWithVideo(
            video = VideoMessage(
                chatId = 2,
                message = "Some Message",
                time = "09.56",
                videoUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
                previewBitmap = null,
                backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
                isError = false,
                isLoading = false,
                isDownloaded = false,
            ),
            replyMessage = null,
            onReplyClicked = ::onLongClick,
            isReplying = false,
            onCancelReplyClicked = ::onPrimaryClick,
            onDownloadClicked = ::onSecondaryClick,
            onVideoClicked = ::onUrlClick,
            previewBitmap = ::loadThumbnail,
            showTime = false,
            onLoadPreview = {},
        )
    }
}
