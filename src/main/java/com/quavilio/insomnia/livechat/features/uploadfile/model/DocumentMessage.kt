/*
 * Carries one chat message that may point to a file, with its colours and with loading, error and
 * download flags for display.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import androidx.compose.ui.graphics.Color

data class DocumentMessage(
    val chatId: Long,
    val message: String,
    val time: String?,
    val fileName: String,
    val backgroundColor: Color,
    val textColor: Color,
    val messageType: String = "text",
    val fileUrl: String? = null,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isDownloaded: Boolean = false
)
