/*
 * Renders CustomerChatBubbleWithVideo once with a fixed customer VideoMessage and showTime
 * set to true, so the bubble can be viewed in that state. Calling the object runs invoke. Each
 * handler it passes is a member function reference, and every one of them is a no-op.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

object CustomerChatBubbleWithVideoTimePreview {
    fun onPrimaryClick() {}
    fun onSecondaryClick() {}
    fun onLongClick() {}
    fun onUrlClick(it: String) {}
    /**
     * Returns null for any URL, and the message's own thumbnail is also null, so neither source
     * gives the bubble a bitmap.
     */
    fun loadThumbnail(it: String): Bitmap? = null

    @Composable
    operator fun invoke() {
        // The message's failed, uploading and downloaded flags are all false, beside
        // isReplying = false. onLoadPreview is an empty lambda.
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
            showTime = true,
            onLoadPreview = {},
        )
    }
}
