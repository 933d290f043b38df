/*
 * Immutable record of a video chat entry, mirroring ImageMessage but adding a nullable preview
 * bitmap.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color

/**
 * All three status flags default to false.
 */
data class VideoMessage(
    val chatId: Long,
    val message: String,
    val time: String?,
    val previewBitmap: Bitmap?,
    val videoUrl: String?,
    val backgroundColor: Color,
    val textColor: Color,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isDownloaded: Boolean = false
)
