/*
 * Renders CustomerChatBubbleWithVideo once with a fixed customer VideoMessage and showDownloadIcon
 * set to false, so the bubble can be viewed without that icon. Calling the object runs invoke. The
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
        // The isFailed, isUploading and isDownloaded flags are all false, and isUploading = false
        // is passed alongside to match. onDownloadVideo is an empty lambda.
        CustomerChatBubbleWithVideo(
            message = VideoMessage(
                id = 2,
                message = "Some Message",
                time = "09.56",
                videoUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
                thumbnail = null,
                backgroundColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR,
                isFailed = false,
                isUploading = false,
                isDownloaded = false,
                localUri = null,
            ),
            todo = null,
            onLongClick = ::onLongClick,
            isUploading = false,
            onPrimaryClick = ::onPrimaryClick,
            onSecondaryClick = ::onSecondaryClick,
            onUrlClick = ::onUrlClick,
            loadThumbnail = ::loadThumbnail,
            showDownloadIcon = false,
            onDownloadVideo = {},
        )
    }
}
