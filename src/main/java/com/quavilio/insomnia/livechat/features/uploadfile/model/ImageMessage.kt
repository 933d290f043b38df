/*
 * Immutable record of an image chat entry, pairing its text, optional time and URL with drawing
 * colors.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import androidx.compose.ui.graphics.Color

data class ImageMessage(
    val chatId: Long,
    val message: String,
    val time: String?,
    val imageUrl: String?,
    val backgroundColor: Color,
    val textColor: Color,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isDownloaded: Boolean = false
)
