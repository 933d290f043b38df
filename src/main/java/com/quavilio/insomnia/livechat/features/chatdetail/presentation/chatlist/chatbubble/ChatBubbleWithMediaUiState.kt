/*
 * Holds the display data for a bubble's attachment, where the name, local uri, remote URL and
 * preview may each be absent.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble

import android.graphics.Bitmap
import android.net.Uri

/**
 * Callers must give messageType, while uploadStatus falls back to -2 and previewBitmap to null.
 */
data class ChatBubbleWithMediaUiState(
    val fileName: String?,
    val uri: Uri?,
    val fileUrl: String?,
    val previewBitmap: Bitmap? = null,
    val uploadStatus:Int = -2,
    val messageType: String
)
