/*
 * Renders CustomerChatBubbleWithVideo once with a fixed customer VideoMessage and showDownloadIcon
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
        // The message's failed, uploading and downloaded flags are all false, matching the
        // isUploading = false passed beside it. onDownloadVideo is an empty lambda, so the shown
        // download icon has no effect when used.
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
            showDownloadIcon = true,
            onDownloadVideo = {},
        )
    }
}
