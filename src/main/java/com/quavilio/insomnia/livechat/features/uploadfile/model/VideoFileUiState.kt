/*
 * Video file state whose videoId and videoUri fill the inherited id and uri.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import android.graphics.Bitmap
import android.net.Uri

data class VideoFileUiState(
    val videoId: String,
    val videoUri: Uri,
    val previewImage: Bitmap?
) : MediaFileUiState(videoId, videoUri)
